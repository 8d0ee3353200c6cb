package unnamed;

/**
 * Lines up the teams chosen in the settings (firstTeamId, secondTeamId) on the board when the main
 * screen starts: the field as the settings have it and both teams' players on their start markers.
 */
public final class AnimationLoadHandler implements BoardLoadCallback {
    public final BoardAnimationController controller;
    public final int firstTeamId;
    public final int secondTeamId;

    public AnimationLoadHandler(BoardAnimationController controller, int firstTeamId, int secondTeamId) {
        this.controller = controller;
        this.firstTeamId = firstTeamId;
        this.secondTeamId = secondTeamId;
    }

    @Override
    public final void onLoaded(BoardData data) {
        AnimationFrameState state = controller.boardState;
        state.sport = data.sport;
        state.mode = data.mode;
        state.boardColor = data.color;
        state.firstTeam = data.firstTeam;
        state.secondTeam = data.secondTeam;
        if (controller.activity != null) {
            controller.restoreBoardState(data);
        }
        controller.loadingState.setActive(false);
    }

    @Override
    public final void onFailed(LoadException e) {
        controller.loadingState.setActive(false);
        if (controller.activity != null) {
            controller.activity.showError(controller.activity.getString(com.ralsarex.coachboard.R.string.database_error_message));
        }
    }
}
