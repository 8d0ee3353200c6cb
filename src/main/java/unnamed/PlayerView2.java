/*
 * Renders one player marker as an inflated layout whose name and number labels sit over a
 * custom-drawn shape. setPlayer stores a SnapshotPlayer, and refresh copies its shape, color and
 * size code into fields. refresh then resizes the child views and label fonts through
 * setPlayerSize, rewrites both labels and invalidates so that onDraw paints the shape. onDraw fits
 * the shape into a centred square taken from shapeView's laid-out size and fills it twice: first
 * with the outline gradient, then, inset, with the player's color gradient. playerStyle decides
 * which text each label shows, and setPlayerStyle reapplies it to the current player.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;

public class PlayerView2 extends RelativeLayout {

    public final TextView numberView, nameView;
    public final RelativeLayout mainLayout, imageParent;
    public final View shapeView;
    /**
     * Caller-assigned position; this class only stores and returns it.
     */
    public int index;
    public SnapshotPlayer player;
    /**
     * Label mode: 0 shows name and number, 1 shows name and position, 2 shows the number only, 3
     * shows the position only, and any other value clears both labels.
     */
    public int playerStyle = 0;
    /**
     * Size code last passed to setPlayerSize. 0 uses the default dimension, 1 and 2 use their own
     * dimensions, and -1 and -2 scale the default by 1.2 and 1.3. Other codes draw at the default
     * image size but leave both fonts unchanged.
     */
    public int playerSize = 0;
    /**
     * Shape code copied from the player in refresh. onDraw draws 1 to 5 as circle, triangle,
     * inverted triangle, rectangle and diamond, and any other value as a shirt; setPlayerSize also
     * uses it for the number font and margin.
     */
    public int shape;
    /**
     * Color code handed to getPlayerColor for the inner fill; refresh forces it to 8 when the
     * player is a libero.
     */
    public int color;

    public PlayerView2(Context context) {
        super(context);

        // A RelativeLayout skips onDraw by default; clearing this flag lets the shape drawing run.
        setWillNotDraw(false);

        // Inflates the marker layout directly into this view, so the ids below are found among its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true);

        // Initialize references to the views
        numberView = findViewById(R.id.tvPlayerNumber);
        nameView = findViewById(R.id.tvPLayerName);
        mainLayout = findViewById(R.id.rlPLayerViewMain);
        imageParent = findViewById(R.id.rlPLayerImgViewParent);
        shapeView = findViewById(R.id.ivPlayerShapeView);

        // Registers a PlayerSizeListener, built from this view, the inflated root and 3, which the
        // root's view tree calls on global layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerSizeListener(this, view, 3));
    }

    /**
     * Resolves a color code and a variant to a color. Variant 0 takes the first of the pair and
     * any other variant takes the second, and an unknown code falls back to the pair of code 1.
     * For example, getPlayerColor(7, 1, app) yields player_green2. onDraw uses the two variants as
     * the ends of a vertical gradient.
     */
    public static int getPlayerColor(int playerType, int playerVariant, App app) {
        return switch (playerType) {
            case 1 -> app.getColor(playerVariant == 0 ? R.color.player_blue1 : R.color.player_blue2); // 1 is a blue
            case 2 -> app.getColor(playerVariant == 0 ? R.color.player_red1 : R.color.player_red2); // 2 is a red
            case 3 -> app.getColor(playerVariant == 0 ? R.color.player_purple1 : R.color.player_purple2); // 3 is a purple
            case 4 -> app.getColor(playerVariant == 0 ? R.color.player_brown1 : R.color.player_brown2); // 4 is a brown
            case 5 -> app.getColor(playerVariant == 0 ? R.color.player_gray1 : R.color.player_gray2); // 5 is a gray
            case 6 -> app.getColor(playerVariant == 0 ? R.color.player_black1 : R.color.player_black2); // 6 is a black
            case 7 -> app.getColor(playerVariant == 0 ? R.color.player_green1 : R.color.player_green2); // 7 is a green
            case 8 -> app.getColor(playerVariant == 0 ? R.color.player_yellow1 : R.color.player_yellow2); // 8 is a yellow
            case 9 -> app.getColor(playerVariant == 0 ? R.color.player_orange1 : R.color.player_orange2); // 9 is an orange
            case 10 -> app.getColor(playerVariant == 0 ? R.color.player_white1 : R.color.player_white2); // 10 is a white
            case 11 -> app.getColor(playerVariant == 0 ? R.color.player_dark_brown1 : R.color.player_dark_brown2); // 11 is a dark brown
            case 12 -> app.getColor(playerVariant == 0 ? R.color.player_light_blue1 : R.color.player_light_blue2); // 12 is a light blue
            // onDraw uses this pair for the border layer of every shape.
            case 9999 -> app.getColor(playerVariant == 0 ? R.color.player_outline1 : R.color.player_outline2); // Outline
            default -> app.getColor(playerVariant == 0 ? R.color.player_blue1 : R.color.player_blue2); // Default blue
        };
    }

    /**
     * Divisor for the number label's top margin in setPlayerSize; 0 and any unlisted code give
     * 2.2. With a 44 px image and code 1, the margin becomes 44 / 2.1, truncated to 20.
     */
    public static float getScaleFactor(int size) {
        if (size != 0) {
            if (size == 1) {
                return 2.1f;
            } else if (size == 2) {
                return 2f;
            } else if (size == -1) {
                return 2.3f;
            } else if (size == -2) {
                return 2.4f;
            }
        }
        return 2.2f;
    }

    /**
     * Returns the marker's square size in pixels for a size code. applyDimension with
     * COMPLEX_UNIT_PX returns its input unchanged, so the blank DisplayMetrics has no effect, and
     * the float is truncated to int. With a 40 px default dimension, code -1 gives 48 and code -2
     * gives 52.
     */
    public final int getImageSize(int playerSize) {
        int imageSize = 0;
        if (playerSize == 0) {
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size), new DisplayMetrics());
        } else if (playerSize == 1) {
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size_medium), new DisplayMetrics());
        } else if (playerSize == 2) {
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size_small), new DisplayMetrics());
        } else if (playerSize == -1) {
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size) * 1.2f, new DisplayMetrics());
        } else if (playerSize == -2) {
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size) * 1.3f, new DisplayMetrics());
        } else {
            // Unlisted size codes fall back to the default dimension, like code 0.
            imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_image_size), new DisplayMetrics());
        }
        return imageSize;
    }

    /**
     * Copies the player's drawing state and reapplies it. With no player it returns before
     * touching any view, so the old labels stay. shape must be assigned before setPlayerSize,
     * which picks the number font and margin from it.
     */
    public final void refresh() {
        if (player == null) return;
        shape = player.getShape();
        color = player.getColor();
        // A libero flag of 1 overrides the stored color with code 8, the player_yellow pair in
        // getPlayerColor.
        if (player != null && player.getLibero() == 1) color = 8;
        setPlayerSize(player.getSize());
        updateName();
        updateNumber();
        // Schedules onDraw so the marker picks up the new shape and color.
        invalidate();
    }

    /**
     * The name label is filled only for styles 0 and 1, and a null name shows as empty text.
     */
    public final void updateName() {
        if (player == null) {
            nameView.setText("");
            return;
        }

        if (playerStyle == 0 || playerStyle == 1) {
            String nameText = "";

            if (player.getName() != null) {
                nameText = player.getName();
            }

            nameView.setText(nameText);
        } else {
            nameView.setText("");
        }
    }

    /**
     * Styles 0 and 2 show the player's number, and styles 1 and 3 show the position name, where a
     * null or whitespace-only position becomes "?". Every other style clears the label.
     */
    public final void updateNumber() {
        if (player == null) {
            numberView.setText("");
            return;
        }

        if (playerStyle == 0 || playerStyle == 2) {
            numberView.setText(String.valueOf(player.getNumber()));

        } else if (playerStyle == 1 || playerStyle == 3) {
            String positionText = player.getPositionName();

            if (positionText == null || positionText.trim().isEmpty()) positionText = "?";
            numberView.setText(positionText);

        } else {
            numberView.setText("");
        }
    }

    public int getIndex() {
        return index;
    }

    public SnapshotPlayer getPlayer() {
        return player;
    }

    /**
     * Paints the marker shape before the children draw, so the labels appear on top. Two layers
     * share one box: the border gradient fills the full shape, then the player's gradient fills a
     * copy inset by about strokeWidth, leaving a ring.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        App app = App.instance;

        // The box takes shapeView's laid-out size but is drawn from this view's origin.
        int plWidth = shapeView.getWidth();
        int plHeight = shapeView.getHeight();

        // Horizontal shift that centres a baseLength square when the box is wider than tall. Width
        // 60 and height 40 give offset 10, so the shapes span x 10 to 50; a taller box makes the
        // offset negative.
        int offsetLength = (plWidth - plHeight)/2;

        int baseLength = Math.min(plWidth, plHeight);
        // When either side is still 0, as before the first layout, the default image size stands
        // in.
        if(baseLength == 0) {
            baseLength = getImageSize(0);
        }

        // Border thickness is 6 percent of baseLength. A baseLength of 40 gives 2.4, which is
        // truncated to 2 for most insets, while the rectangle keeps 2.4 for its outer inset.
        double strokeWidthDouble = (0.06 * (double)baseLength);
        int strokeWidth = (int)strokeWidthDouble;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);

        Path path = new Path();
        Path outlinePath = new Path();

        // Both gradients run vertically from y 0 to baseLength and mirror beyond it. This first
        // paint carries the code 9999 pair and fills the full outer shape.
        paint.setShader(new LinearGradient(
                0, 0, 0, baseLength,
                getPlayerColor(9999, 0, app),
                getPlayerColor(9999, 1, app),
                Shader.TileMode.MIRROR));
        paint.setStyle(Paint.Style.FILL);

        // The second paint carries the player's color pair and fills the inset inner shape, which
        // is drawn after the outer one.
        outlinePaint.setShader(new LinearGradient(
                0, 0, 0, baseLength,
                getPlayerColor(color, 0, app),
                getPlayerColor(color, 1, app),
                Shader.TileMode.MIRROR));
        outlinePaint.setStyle(Paint.Style.FILL);

        if (shape == 1) { // Circle
            // Centre x is half the full box width by integer division, and centre y equals the
            // radius. With baseLength 40 and strokeWidth 2, the outer circle has radius 20 and the
            // inner one 18.
            float halfWidth = (float)(plWidth / 2);
            float baseRadius = (baseLength / 2);

            canvas.drawCircle(halfWidth,baseRadius, baseRadius, paint);
            canvas.drawCircle(halfWidth,baseRadius, (baseRadius - strokeWidth), outlinePaint);

        } else if (shape == 2 ) { // Triangle
            // The apex sits at the box's top centre and the base runs along y = baseLength. The
            // inner triangle drops its apex by two strokes and pulls the base corners in by 1.7
            // strokes and up by one. With baseLength 40, offset 0 and stroke 2, the outer corners
            // (20,0), (40,40), (0,40) become (20,4), (36.6,38), (3.4,38).
            float halfWidth = (float)((baseLength / 2) + offsetLength);

            path.moveTo(halfWidth, 0);
            path.lineTo((baseLength + offsetLength), baseLength);
            path.lineTo(offsetLength, baseLength);
            path.close();

            canvas.drawPath(path, paint);

            outlinePath.moveTo(halfWidth, 2 * strokeWidth);
            outlinePath.lineTo((float)(((float)(baseLength + offsetLength)) - (strokeWidth * 1.7)), (baseLength - strokeWidth));
            outlinePath.lineTo((float)(offsetLength + (strokeWidth * 1.7)), (baseLength - strokeWidth));
            outlinePath.close();

            canvas.drawPath(outlinePath, outlinePaint);

        } else if (shape == 3) { // Upside down triangle
            // Mirror of the triangle: the flat edge lies along y = 0 and the point at the bottom
            // centre. The inner copy pulls the top corners in by 1.7 strokes and raises the point
            // by two strokes.
            float halfWidth = (float)((baseLength / 2) + offsetLength);

            path.moveTo(offsetLength, 0);
            path.lineTo((float)(baseLength + offsetLength), 0);
            path.lineTo(halfWidth, baseLength);
            path.close();

            canvas.drawPath(path, paint);

            outlinePath.moveTo((float)(offsetLength + (strokeWidth * 1.7)), strokeWidth);
            outlinePath.lineTo((float)((float)(baseLength + offsetLength) - (strokeWidth * 1.7)), strokeWidth);
            outlinePath.lineTo(halfWidth, (baseLength - (2 * strokeWidth)));
            outlinePath.close();

            canvas.drawPath(outlinePath, outlinePaint);

        } else if (shape == 4) { // Rectangle
            // The outer rectangle is inset from the box on every side by the unrounded stroke, and
            // the inner one by a further whole stroke. A baseLength of 40 gives the outer
            // rectangle 2.4 to 37.6 along y and the inner one 4.4 to 35.6.
            float outlinePos = (float)(strokeWidthDouble);

            canvas.drawRect(outlinePos + offsetLength, outlinePos, plWidth - offsetLength - outlinePos, baseLength - outlinePos, paint);
            canvas.drawRect(outlinePos + offsetLength + strokeWidth, outlinePos + strokeWidth, plWidth - offsetLength - outlinePos - strokeWidth, baseLength - outlinePos - strokeWidth, outlinePaint);

        } else if (shape == 5) { // Diamond
            // The vertices are the midpoints of the box's four edges, and the inner diamond moves
            // each vertex toward the centre by one stroke.
            float halfWidth = (float)((baseLength / 2) + offsetLength);

            path.moveTo(halfWidth, 0);
            path.lineTo((float)(baseLength + offsetLength), (float)(baseLength / 2));
            path.lineTo(halfWidth, baseLength);
            path.lineTo(offsetLength, (float)(baseLength / 2));
            path.close();

            canvas.drawPath(path, paint);

            outlinePath.moveTo(halfWidth, strokeWidth);
            outlinePath.lineTo((float)(baseLength + offsetLength) - strokeWidth, (float)(baseLength / 2));
            outlinePath.lineTo(halfWidth, baseLength - strokeWidth);
            outlinePath.lineTo(offsetLength + strokeWidth, (float)(baseLength / 2));
            outlinePath.close();

            canvas.drawPath(outlinePath, outlinePaint);

        } else { // Shirt
            // Shirt outline, used for any other shape code. padding is 3 percent of baseLength and
            // every fraction of baseLength is an integer division, so baseLength 40 gives w5 8,
            // w12 6 and padding 1.2. The path starts at the hem's left end, runs along the hem and
            // up the right side through the right sleeve, then crosses the collar and comes down
            // through the left sleeve to the left armpit before closing.
            float padding = (float)(baseLength * 0.03);

            int w5 = (baseLength / 5);
            float x1 = offsetLength + w5;
            float y1 = baseLength - padding;

            path.moveTo(x1, y1);

            float x2 = plWidth - offsetLength - w5;
            float y2 = baseLength - padding;
            path.lineTo(x2, y2);

            float x3 = plWidth - offsetLength - w5;
            float y3 = baseLength / 3;
            path.lineTo(x3, y3);

            // w12 holds baseLength / 6, reused for the right sleeve's underside and tip.
            int w12 = baseLength/6;
            float x4 = (plWidth - offsetLength) - w12;
            float y4 = 2 * w5;
            path.lineTo(x4, y4);

            float x5 = plWidth - offsetLength;
            float y5 = (2 * w12);
            path.lineTo(x5, y5);

            float x6 = (plWidth - offsetLength) - (baseLength / 10);
            float y6 = w12;
            path.lineTo(x6, y6);

            float x7 = (plWidth - offsetLength) - (baseLength / 4);
            float y7 = baseLength / 16;
            path.lineTo(x7, y7);

            float x8 = offsetLength + (baseLength / 4);
            float y8 = baseLength / 16;
            path.lineTo(x8, y8);

            float x9 = offsetLength + (baseLength / 10);
            float y9 = (baseLength / 6);
            path.lineTo(x9, y9);

            float x10 = offsetLength;
            float y10 = (2 * (baseLength / 6));
            path.lineTo(x10, y10);

            float x11 = offsetLength + (baseLength / 6);
            float y11 = 2 * (baseLength / 5);
            path.lineTo(x11, y11);

            float x12 = offsetLength + (baseLength / 5);
            float y12 = baseLength / 3;
            path.lineTo(x12, y12);

            path.close();

            canvas.drawPath(path, paint);

            // The inner shirt follows the same points pulled inward by padding, with an extra
            // point at each armpit. This 14-point fill leaves a border of about one padding along
            // the sides and hem.
            float ox1 = offsetLength + w5 + padding;
            float oy1 = (baseLength - (2 * padding));
            outlinePath.moveTo(ox1, oy1);


            float ox2 = plWidth - offsetLength - w5 - padding;
            float oy2 = (baseLength - (2 * padding));
            outlinePath.lineTo(ox2, oy2);

            float ox3 = plWidth - offsetLength - w5 - padding;
            float oy3 = (baseLength / 3) - padding;
            outlinePath.lineTo(ox3, oy3);

            float ox4 = plWidth - offsetLength - w5;
            float oy4 = (baseLength / 3) - padding;
            outlinePath.lineTo(ox4, oy4);

            float ox5 = (plWidth - offsetLength) - w12;
            float oy5 = (2 * (baseLength / 5)) - padding;
            outlinePath.lineTo(ox5, oy5);

            float ox6 = plWidth - offsetLength - padding;
            float oy6 = (2 * (baseLength / 6)) - (padding / 2);
            outlinePath.lineTo(ox6, oy6);

            float ox7 = plWidth - offsetLength - (baseLength / 10) - padding;
            float oy7 = (baseLength / 6);
            outlinePath.lineTo(ox7, oy7);

            float ox8 = (plWidth - offsetLength) - (baseLength / 4);
            float oy8 = (baseLength / 16) + padding;
            outlinePath.lineTo(ox8, oy8);

            float ox9 = offsetLength + (baseLength / 4);
            float oy9 = (baseLength / 16) + padding;
            outlinePath.lineTo(ox9, oy9);

            float ox10 = offsetLength + (baseLength / 10) + padding;
            float oy10 = (baseLength / 6);
            outlinePath.lineTo(ox10, oy10);

            float ox11 = offsetLength + padding;
            float oy11 = (2 * (baseLength / 6)) - (padding / 2);
            outlinePath.lineTo(ox11, oy11);

            float ox12 = offsetLength + (baseLength / 6);
            float oy12 = (2 * (baseLength / 5)) - padding;
            outlinePath.lineTo(ox12, oy12);

            float ox13 = offsetLength + (baseLength / 5);
            float oy13 = (baseLength / 3) - padding;
            outlinePath.lineTo(ox13, oy13);

            float ox14 = offsetLength + w5 + padding;
            float oy14 = (baseLength / 3) - padding;
            outlinePath.lineTo(ox14, oy14);

            outlinePath.close();

            canvas.drawPath(outlinePath, outlinePaint);
        }

        canvas.restore();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the player and refreshes at once. Passing null stores it, but because refresh returns
     * early, the labels and size stay as they were.
     */
    public void setPlayer(SnapshotPlayer player) {
        this.player = player;
        refresh();
    }

    /**
     * Applies a size code. The image area and main layout get getImageSize's height, and the name
     * label gets 2.1 times that as its width. Then the number font is picked by size and current
     * shape, the number's top margin by shape, and the name font by size. Unlisted size codes
     * leave both fonts unchanged. The result depends on shape, so refresh sets shape first.
     */
    public void setPlayerSize(int size) {
        playerSize = size;
        int sizeInt = getImageSize(size);

        // Update layout size for image parent and main layout
        imageParent.getLayoutParams().height = sizeInt;
        mainLayout.getLayoutParams().height = sizeInt;
        // A 40 px image gives an 84 px name label.
        nameView.getLayoutParams().width = (int) (sizeInt * 2.1);

        imageParent.requestLayout();
        mainLayout.requestLayout();

        // Update text size for the number view
        if (size == 0) {
            // Shapes 2 and 3 take the triangle font and shapes 5 and 6 the shirt font; the other
            // sizes below follow the same split.
            if (shape == 2 || shape == 3) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_triangle_number_font_size));
            } else if (shape == 5 || shape == 6) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_shirt_number_font_size));
            } else {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_number_font_size));
            }
        } else if (size == 1) {
            if (shape == 2 || shape == 3) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_triangle_number_font_size_medium));
            } else if (shape == 5 || shape == 6) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_shirt_number_font_size_medium));
            } else {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_number_font_size_medium));
            }
        } else if (size == 2) {
            if (shape == 2 || shape == 3) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_triangle_number_font_size_small));
            } else if (shape == 5 || shape == 6) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_shirt_number_font_size_small));
            } else {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_number_font_size_small));
            }
        } else if (size == -1) {
            if (shape == 2 || shape == 3) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_triangle_number_font_size) * 1.2f);
            } else if (shape == 5 || shape == 6) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_shirt_number_font_size) * 1.2f);
            } else {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_number_font_size) * 1.2f);
            }
        } else if (size == -2) {
            if (shape == 2 || shape == 3) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_triangle_number_font_size) * 1.3f);
            } else if (shape == 5 || shape == 6) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_shirt_number_font_size) * 1.3f);
            } else {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.player_view_number_font_size) * 1.3f);
            }
        }

        // Apply margins based on the shape
        RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(numberView.getLayoutParams());
        // Shape 2 pushes the number down by imageSize / scaleFactor, and shape 3 lifts it by the
        // same amount through a negative margin. With a 44 px image at size 0 that is 44 / 2.2 =
        // 20, giving 20 or -20. Every other shape gets top margin 0.
        if (shape == 2) {
            lLayoutParams.setMargins(
                    lLayoutParams.leftMargin,
                    (int) (getImageSize(playerSize) / getScaleFactor(playerSize)),
                    lLayoutParams.rightMargin,
                    lLayoutParams.bottomMargin);
        } else if (shape == 3) {
            lLayoutParams.setMargins(
                    lLayoutParams.leftMargin,
                    (int) ((-1 * getImageSize(playerSize)) / getScaleFactor(playerSize)),
                    lLayoutParams.rightMargin,
                    lLayoutParams.bottomMargin);
        } else {
            lLayoutParams.setMargins(
                    lLayoutParams.leftMargin,
                    0,
                    lLayoutParams.rightMargin,
                    lLayoutParams.bottomMargin);
        }
        // The new params replace the number label's own, which also requests its relayout.
        numberView.setLayoutParams(lLayoutParams);

        // Calculate and apply the font size for the name view
        float textSizePixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.player_view_name_font_size),
                new DisplayMetrics());

        // The name font scales the base dimension by 1 for size 0, 0.8 for 1, 0.7 for 2, 1.2 for
        // -1 and 1.3 for -2. A 20 px base at size 2 gives 14 px.
        if (size == 0) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        } else if (size == 1) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels * 0.80f);
        } else if (size == 2) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels * 0.70f);
        } else if (size == -1) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels * 1.2f);
        } else if (size == -2) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels * 1.3f);
        }
    }

    /**
     * Stores the label mode and rewrites both labels from the current player; the drawn shape is
     * left as it is.
     */
    public void setPlayerStyle(int style) {
        playerStyle = style;
        updateName();
        updateNumber();
    }
}
