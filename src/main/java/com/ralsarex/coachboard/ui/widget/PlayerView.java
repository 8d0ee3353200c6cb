/*
 * Draws one player marker on the board: a RelativeLayout holding a number (or position) label and
 * a name label over a shape painted in onDraw. Callers give it a board entry with setPlayer, a
 * shape and color with updatePlayerState or setHiddenShape, a size code with setPlayerSize and a
 * label mode with setPlayerStyle. Each setter updates the child TextViews or calls invalidate, and
 * onDraw then repaints from the shared fields shape, teamColor, size and playerImage. onDraw draws
 * an outline in a fixed outline gradient and an inset fill in the team gradient; when an image is
 * set, the inset is cleared and the image is drawn behind it.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Position;

import java.sql.SQLException;

import unnamed.PlayerSizeListener;

public class PlayerView extends RelativeLayout {

  /**
   * Child views looked up by bindViews after inflation; setPlayerSize resizes mainLayout and
   * imageParent in place.
   */
  public RelativeLayout mainLayout;
  public RelativeLayout imageParent;
  public TextView numberView;
  public TextView nameView;

  /**
   * Board entry whose data fills the labels; it may be null, in which case the setters leave the
   * labels as they are.
   */
  public PlayerOnBoard player;
  /**
   * Shape code read by onDraw: 1 circle, 2 triangle pointing up, 3 triangle pointing down, 4
   * square, 5 diamond, any other value a shirt.
   */
  public int shape;
  /**
   * Color id passed to getPlayerColor; updatePlayerState and setHiddenShape replace it with 7 for
   * a player whose libero flag is 1.
   */
  public int teamColor;
  /**
   * When non-null, onDraw clears the inset shape and draws this image's bytes behind it.
   */
  public Image playerImage;
  /**
   * Its width and height set the drawing area used by onDraw.
   */
  public View shapeView;

  // 0 - name and number, 1 - name and position, 2 - number, 3 - position, other - none
  public int style = 0;
  /**
   * Stored by setIndex and returned by getIndex; drawing does not use it.
   */
  public int index;
  // 0 - default, 1 - medium, 2 - small, -1 and -2 - enlarged
  public int size = 0;

  /**
   * Constructors inflate the layout with attachToRoot true, so inflate returns this view itself.
   * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default. The layout
   * listener receives this view, the inflated root and a code 0, 1 or 2 that identifies the
   * constructor.
   */
  public PlayerView(Context context) {
    super(context);
    setWillNotDraw(false);

    // inflate xml layout
    View parent = LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true);

    // findViewById searches the inflated children, so this must run after inflate.
    bindViews();
    // react to layout passes of the inflated view
    parent.getViewTreeObserver()
        .addOnGlobalLayoutListener(new PlayerSizeListener(this, parent, 0));
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);

    // inflate xml layout
    View parent = LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true);
    // Lets child views draw outside their bounds; the context-only constructor does not set this.
    if (parent instanceof ViewGroup)
      ((ViewGroup) parent).setClipChildren(false);

    bindViews();
    // react to layout passes of the inflated view
    parent.getViewTreeObserver()
        .addOnGlobalLayoutListener(new PlayerSizeListener(this, parent, 1));
  }

  public PlayerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs);

    setWillNotDraw(false);

    // inflate xml layout
    View layout = LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true);
    if (layout instanceof ViewGroup)
      ((ViewGroup) layout).setClipChildren(false);

    bindViews();
    // react to layout passes of the inflated view
    layout.getViewTreeObserver()
        .addOnGlobalLayoutListener(new PlayerSizeListener(this, layout, 2));
  }


  /**
   * Maps a color id to one of two resource colors: type 0 gives the first shade and any other type
   * the second, which onDraw uses as the top and bottom of a gradient. Ids 1–12 select team
   * colors, 9999 selects the outline pair, and unknown ids fall back to blue. For example,
   * getPlayerColor(2, 1, app) returns player_red2.
   */
  public static int getPlayerColor(int colorId, int type, App app) {

    switch (colorId) {
      case 1:
        return app
            .getColor(type == 0 ? R.color.player_blue1 : R.color.player_blue2);
      case 2:
        return app
            .getColor(type == 0 ? R.color.player_red1 : R.color.player_red2);
      case 3:
        return app
            .getColor(type == 0 ? R.color.player_purple1 : R.color.player_purple2);
      case 4:
        return app
            .getColor(type == 0 ? R.color.player_brown1 : R.color.player_brown2);
      case 5:
        return app
            .getColor(type == 0 ? R.color.player_gray1 : R.color.player_gray2);
      case 6:
        return app
            .getColor(type == 0 ? R.color.player_black1 : R.color.player_black2);
      case 7:
        return app
            .getColor(type == 0 ? R.color.player_green1 : R.color.player_green2);
      case 8:
        return app
            .getColor(type == 0 ? R.color.player_yellow1 : R.color.player_yellow2);
      case 9:
        return app
            .getColor(type == 0 ? R.color.player_orange1 : R.color.player_orange2);
      case 10:
        return app
            .getColor(type == 0 ? R.color.player_white1 : R.color.player_white2);
      case 11:
        return app
            .getColor(type == 0 ? R.color.player_dark_brown1 : R.color.player_dark_brown2);
      case 12:
        return app
            .getColor(type == 0 ? R.color.player_light_blue1 : R.color.player_light_blue2);
      case 9999:
        return app
            .getColor(type == 0 ? R.color.player_outline1 : R.color.player_outline2);
      default:
        return app
            .getColor(type == 0 ? R.color.player_blue1 : R.color.player_blue2);
    }
  }

  /**
   * Divisor for the triangle number offset in updateNumberTextSize; larger views use larger
   * ratios. Example: size code 0 with a 100 px image gives 100 / 2.2, which truncates to a 45 px
   * margin.
   */
  public static float getOffsetRatio(int size) {

    switch (size) {
      case 0:
        return 2.2F;
      case 1:
        return 2.1F;
      case 2:
        return 2F;
      case -1:
        return 2.3F;
      case -2:
        return 2.4F;
      default:
        return 2.2F;
    }
  }

  /**
   * Must run before any other method, because every other method dereferences these views.
   */
  public final void bindViews() {
    numberView = findViewById(R.id.tvPlayerNumber);
    nameView = findViewById(R.id.tvPLayerName);
    mainLayout = findViewById(R.id.rlPLayerViewMain);
    imageParent = findViewById(R.id.rlPLayerImgViewParent);
    shapeView = findViewById(R.id.ivPlayerShapeView);
  }

  /**
   * getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its value
   * unchanged, so the empty DisplayMetrics has no effect. Codes 1 and 2 use their own dimensions;
   * -1 and -2 scale the default by 1.2 and 1.3; any other code uses the default. Example: a 60 px
   * default gives 72 for -1 and 78 for -2. The int cast truncates the result.
   */
  public final int getImageSize(int sizeCode) {

    // calculate new target side size
    float size;
    if (sizeCode == 0)
      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size),
          new DisplayMetrics());
    else if (sizeCode == 1) {
      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size_medium),
          new DisplayMetrics());
    }
    else if (sizeCode == 2) {
      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size_small),
          new DisplayMetrics());
    } else if (sizeCode == -1) {

      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size),
          new DisplayMetrics()) * 1.2F;
    }
    else if (sizeCode == -2) {
      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size),
          new DisplayMetrics()) * 1.3F;
    }
    else {
      size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.player_view_image_size),
          new DisplayMetrics());
    }

    return (int) size;
  }

  /**
   * Style 1 gives black text and every other value gives white; the parameter shadows the style
   * field, which is left unchanged.
   */
  public final void setNameColor(int style) {

    if (style == 1)
      nameView.setTextColor(Color.BLACK);
    else
      nameView.setTextColor(Color.WHITE);
  }

  // updates fields depending on new values of shape and teamColorID
  public final void updatePlayerState(int shape, int teamColorID) {

    // drop the image when the player has none
    if (player != null && player.getPlayerData().getImage() == null)
      playerImage = null;

    this.shape = shape;
    // A libero (flag 1) always gets color id 7, whatever id the caller passes.
    if (player != null && player.getPlayerData() != null && player.getPlayerData().getLibero() == 1) {
      teamColorID = 7;
    }
    teamColor = teamColorID;
    // The number font and the triangle offset both depend on the shape, so they are refreshed
    // before the redraw.
    updateNumberTextSize(this.shape);

    invalidate();
  }

  /**
   * Hides the name with GONE, so the name takes no layout space; unlike updatePlayerState, it
   * leaves the number font, the offset and the image untouched.
   */
  public final void setHiddenShape(int shape, int teamColorID) {

    nameView.setVisibility(View.GONE);

    this.shape = shape;
    if (player != null && player.getPlayerData() != null && player.getPlayerData().getLibero() == 1) {
      teamColorID = 7;
    }
    teamColor = teamColorID;

    invalidate();
  }

  public int getIndex() {
    return index;
  }

  public PlayerOnBoard getPlayer() {
    return player;
  }

  /**
   * Chooses the number font from the size field and the shape: shapes 2 and 3 use the triangle
   * dimension, 5 and 6 the shirt dimension, and others the default. Codes -1 and -2 scale the
   * default-size dimensions by 1.2 and 1.3. A size code outside these five leaves the font
   * unchanged, but the margin below is still reset.
   */
  public final void updateNumberTextSize(int shape) {

    // update the number font size depending on the shape type
    if (size == 0) {

      if (shape == 2 || shape == 3)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_triangle_number_font_size));
      else if (shape == 5 || shape == 6)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_shirt_number_font_size));
      else
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_number_font_size));
    } else if (size == 1) {

      if (shape == 2 || shape == 3)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_triangle_number_font_size_medium));
      else if (shape == 5 || shape == 6)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_shirt_number_font_size_medium));
      else
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_number_font_size_medium));
    } else if (size == 2) {

      if (shape == 2 || shape == 3)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_triangle_number_font_size_small));
      else if (shape == 5 || shape == 6)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_shirt_number_font_size_small));
      else
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_number_font_size_small));
    } else if (size == -1) {
      if (shape == 2 || shape == 3)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_triangle_number_font_size) * 1.2F);
      else if (shape == 5 || shape == 6)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_shirt_number_font_size) * 1.2F);
      else
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_number_font_size) * 1.2F);
    } else if (size == -2) {

      if (shape == 2 || shape == 3)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_triangle_number_font_size) * 1.3F);
      else if (shape == 5 || shape == 6)
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_shirt_number_font_size) * 1.3F);
      else
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
            .getDimension(R.dimen.player_view_number_font_size) * 1.3F);
    }

    // set number position for triangle shape players (special case)
    RelativeLayout.LayoutParams textLayoutParams =
        new RelativeLayout.LayoutParams(numberView.getLayoutParams());
    // The local size shadows the field, which is read as this.size. An upward triangle pushes the
    // number down by imageSize / ratio; a downward one pulls it up by the same amount, for example
    // -100 / 2.2 truncates to -45.
    if (shape == 2) {
      int size = getImageSize(this.size);
      textLayoutParams.setMargins(textLayoutParams.leftMargin,
          (int) (size / getOffsetRatio(this.size)), textLayoutParams.rightMargin,
          textLayoutParams.bottomMargin);
    } else if (shape == 3) {
      int size = getImageSize(this.size);
      textLayoutParams.setMargins(textLayoutParams.leftMargin,
          (int) (-size / getOffsetRatio(this.size)), textLayoutParams.rightMargin,
          textLayoutParams.bottomMargin);
    } else {
      // Other shapes set the top margin back to 0, so switching away from a triangle removes the
      // earlier offset.
      textLayoutParams.setMargins(textLayoutParams.leftMargin, 0, textLayoutParams.rightMargin,
          textLayoutParams.bottomMargin);
    }
    // Replacing the params also triggers a new layout pass.
    numberView.setLayoutParams(textLayoutParams);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // save and restore bracket the drawing, so any canvas state changes do not leak into child
    // drawing.
    super.onDraw(canvas);
    canvas.save();

    // get application instance
    App app = App.instance;

    // find drawing origin
    int originX = shapeView.getWidth();
    // Centers a square of the view's height within a wider shapeView. Example: width 120 and
    // height 100 give offsetX 10 and side 100. The right edges of the square and the shirt are
    // measured back from the full width, which mirrors this offset.
    int offsetX = (originX - shapeView.getHeight()) / 2;
    int side = Math.min(shapeView.getWidth(), shapeView.getHeight());

    // reset drawing size if needed
    if (side == 0)
      side = getImageSize(0);

    // With side 100 the stroke is 6 px; this inset separates the outline band from the fill. When
    // the view has not been laid out yet, side falls back to the default image size.
    int stroke = (int) (0.06 * side);

    // outline and fill paints
    final Paint painter = new Paint(), stencilPaint = new Paint();
    painter.setAntiAlias(true);
    stencilPaint.setAntiAlias(true);
    // With an image, the inset shape is painted in CLEAR mode, which makes that area transparent
    // instead of filling it with the team gradient.
    if (playerImage != null) {
      stencilPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    int left = offsetX;
    int top = 0;
    int bottom = side;
    int right = side + offsetX;
    final Path path = new Path(), stencilPath = new Path();

    // Both gradients run vertically over the side height; the outline always uses the 9999 pair,
    // and the fill uses the team color pair.
    painter.setShader(new LinearGradient(0, 0, 0, side, getPlayerColor(9999, 0, app),
        getPlayerColor(9999, 1, app), Shader.TileMode.MIRROR));
    painter.setStyle(Paint.Style.FILL);
    stencilPaint.setShader(new LinearGradient(0, 0, 0, side, getPlayerColor(teamColor, 0, app),
        getPlayerColor(teamColor, 1, app), Shader.TileMode.MIRROR));
    stencilPaint.setStyle(Paint.Style.FILL);

    switch (shape) {
      case 1:
        // circle

        float centerX = originX / 2;
        // The center x is half the full width after integer division; the inner circle's radius is
        // smaller by one stroke.
        int circleSize = side;
        float centerY = circleSize / 2;
        float radius = circleSize / 2;

        // draw outline
        canvas.drawCircle(centerX, centerY, radius, painter);

        // draw stencil
        canvas.drawCircle(centerX, centerY, radius - stroke, stencilPaint);

        break;
      // Example with side 100 and stroke 6: the inner apex sits at y 12, the inner base at y 94,
      // and the inner base corners are 10.2 px in from each edge, which leaves a band along the
      // slanted sides.
      case 2:
        // triangle pointing up

        // draw outline
        path.moveTo(left + side / 2, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();
        canvas.drawPath(path, painter);

        // create stencil path
        stencilPath.moveTo(left + side / 2, stroke * 2);
        stencilPath.lineTo((float) (right - stroke * 1.7), bottom - stroke);
        stencilPath.lineTo((float) (left + stroke * 1.7), bottom - stroke);
        stencilPath.close();
        canvas.drawPath(stencilPath, stencilPaint);

        break;
      // The same insets as the upward triangle, mirrored vertically: the inner top edge is one
      // stroke down, and the inner tip is two strokes up from the bottom.
      case 3:
        // triangle pointing down

        // draw outline
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(left + side / 2, bottom);
        path.close();
        canvas.drawPath(path, painter);

        // create stencil path
        stencilPath.moveTo((float) (left + stroke * 1.7), top + stroke);
        stencilPath.lineTo((float) (right - stroke * 1.7), top + stroke);
        stencilPath.lineTo(left + side / 2, bottom - stroke * 2);
        stencilPath.close();
        canvas.drawPath(stencilPath, stencilPaint);

        break;
      // Example with width 120, height 100 and left 10: the outer rectangle spans x 16–104 and y
      // 6–94, and the inner rectangle, one stroke further in, spans x 22–98 and y 12–88.
      case 4:
        // square

        float squareStroke = (float) (0.06 * side);
        float squareLeft = left + squareStroke;
        float squareTop = squareStroke;
        float squareRight = originX - left - squareStroke;
        float squareBottom = bottom - squareStroke;

        // draw outline
        canvas.drawRect(squareLeft, squareTop, squareRight, squareBottom, painter);

        squareStroke = stroke;
        squareLeft += squareStroke;
        squareTop += squareStroke;
        squareRight -= squareStroke;
        squareBottom -= squareStroke;

        // draw stencil
        canvas.drawRect(squareLeft, squareTop, squareRight, squareBottom, stencilPaint);

        break;
      // The vertices are the midpoints of the bounding square's sides; the inner diamond moves
      // each vertex one stroke toward the center.
      case 5:
        // diamond

        // draw outline
        path.moveTo(left + side / 2, top);
        path.lineTo(right, top + side / 2);
        path.lineTo(left + side / 2, bottom);
        path.lineTo(left, top + side / 2);
        path.close();
        canvas.drawPath(path, painter);

        // create stencil path
        stencilPath.moveTo(left + side / 2, top + stroke);
        stencilPath.lineTo(right - stroke, top + side / 2);
        stencilPath.lineTo(left + side / 2, bottom - stroke);
        stencilPath.lineTo(left + stroke, top + side / 2);
        stencilPath.close();
        canvas.drawPath(stencilPath, stencilPaint);

        break;
      // The shirt vertices are fractions of side computed in integer arithmetic, so with side 100,
      // side / 5 * 2 is 40 and side / 16 is 6. The stencil follows the same vertices moved inward
      // by offset, which is 3% of side.
      default:
        // shirt outline

        float offset = (float) (side * 0.03);
        float fixedBottom = bottom - offset;
        // right edge measured from the shape view width
        int outerRight = originX - left;

        path.moveTo(left + side / 5, fixedBottom);
        path.lineTo(outerRight - side / 5, fixedBottom);
        path.lineTo(outerRight - side / 5, top + side / 3);
        path.lineTo(outerRight - side / 6, top + side / 5 * 2);
        path.lineTo(outerRight, top + side / 6 * 2);
        path.lineTo(outerRight - side / 10, top + side / 6);
        path.lineTo(outerRight - side / 4, top + side / 16);
        path.lineTo(left + side / 4, top + side / 16);
        path.lineTo(left + side / 10, top + side / 6);
        path.lineTo(left, top + side / 6 * 2);
        path.lineTo(left + side / 6, top + side / 5 * 2);
        path.lineTo(left + side / 5, top + side / 3);
        path.close();
        canvas.drawPath(path, painter);

        // create stencil path
        stencilPath.moveTo(left + side / 5 + offset, bottom - offset * 2);
        stencilPath.lineTo(outerRight - side / 5 - offset, bottom - offset * 2);
        stencilPath.lineTo(outerRight - side / 5 - offset, top + side / 3 - offset);
        stencilPath.lineTo(outerRight - side / 5, top + side / 3 - offset);
        stencilPath.lineTo(outerRight - side / 6, top + side / 5 * 2 - offset);
        stencilPath.lineTo(outerRight - offset, top + side / 6 * 2 - (offset / 2));
        stencilPath.lineTo(outerRight - side / 10 - offset, top + side / 6);
        stencilPath.lineTo(outerRight - side / 4, top + side / 16 + offset);
        stencilPath.lineTo(left + side / 4, top + side / 16 + offset);
        stencilPath.lineTo(left + side / 10 + offset, top + side / 6);
        stencilPath.lineTo(left + offset, top + side / 6 * 2 - offset / 2);
        stencilPath.lineTo(left + side / 6, top + side / 5 * 2 - offset);
        stencilPath.lineTo(left + side / 5, top + side / 3 - offset);
        stencilPath.lineTo(left + side / 5 + offset, top + side / 3 - offset);
        stencilPath.close();
        canvas.drawPath(stencilPath, stencilPaint);

        break;
    }

    // DST_OVER places the image behind the pixels already drawn, so it shows through the cleared
    // inset. The bytes are decoded on every draw and scaled to side × side without filtering, at
    // the same offsetX as the shape.
    if (playerImage != null) {

      stencilPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

      // decode the stored image bytes
      byte[] decodedString = playerImage.getImage();
      Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
      Bitmap resized = Bitmap.createScaledBitmap(bitmap, side, side, false);

      // draw the scaled image
      canvas.drawBitmap(resized, offsetX, 0, stencilPaint);
    }

    canvas.restore();
  }

  // index of this view
  public void setIndex(int index) {
    this.index = index;
  }

  // sets player name to be displayed
  public void setPLayerName(String playerName) {
    // The name shows only for styles 0 and 1; other styles set empty text, but the view stays in
    // place.
    if (style == 0 || style == 1)
      nameView.setText(playerName);
    else
      nameView.setText("");
  }

  // assigns the player data to this object and updates its content
  public void setPlayer(PlayerOnBoard player) {

    // The field is assigned before the labels are filled, because setPlayerNumber reads the field
    // rather than its argument. The style should be set first, or setPlayerStyle called later,
    // which refreshes both labels.
    this.player = player;
    if (player != null) {
      setPLayerName(player.getPlayerData().getName());
      setPlayerNumber(player);
    }
    else
      Log.d("player", "null");
  }

  // sets player image to be displayed; null keeps the current one
  public void setPlayerImage(Image playerImage) {
    // Passing null keeps the current image. Only updatePlayerState clears it, and only when the
    // player's data has no image.
    if (playerImage != null)
      this.playerImage = playerImage;
    invalidate();
  }

  // sets player number or position to be displayed, taken from the assigned player
  public void setPlayerNumber(PlayerOnBoard player) {
    // Styles 0 and 2 show the number, 1 and 3 show the position, and any other style clears the
    // label.
    if (style == 0 || style == 2)
      numberView.setText(Integer.toString(this.player.getNumber()));
    else if (style == 1 || style == 3) {
      Player p = this.player.getPlayerData();

      Position position = null;
      String temp = "?";
      // The position id is looked up through the position DAO. A found position that is not
      // deleted shows its name; a found but deleted one shows "?". When nothing is found, or a
      // SQLException leaves position null, the label shows the player's own stored position text
      // instead.
      try {
        position = (Position) App.instance.databaseHelper
            .getPositionDao().queryForId(p.getPositionID());

        if (position != null && position.getDeleted() == 0) {
          temp = position.getName();
        }
      } catch (SQLException e) {
        e.printStackTrace();
      }

      numberView.setText((position == null) ? p.getPosition() : temp);

    }
    else
      numberView.setText("");
  }

  // sets player view size to the desired size
  public void setPlayerSize(int playerSizeid) {

    // The field is set first because updateNumberTextSize and the font chain below read this.size.
    // Example: a 100 px image makes the name 210 px wide.
    this.size = playerSizeid;
    int size = getImageSize(playerSizeid);
    imageParent.getLayoutParams().height = size;
    mainLayout.getLayoutParams().height = size;
    nameView.getLayoutParams().width = (int) (size * 2.1);

    // The layout params were changed in place, so a layout pass has to be requested explicitly for
    // the new heights to apply.
    imageParent.requestLayout();
    mainLayout.requestLayout();

    updateNumberTextSize(shape);

    // update name font size
    float nameNewSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(R.dimen.player_view_name_font_size),
        new DisplayMetrics());
    // The name font is 0.8× for medium, 0.7× for small, and 1.2× or 1.3× for the enlarged codes;
    // an unknown code keeps the current font.
    if (this.size == 0)
      nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameNewSize);
    else if (this.size == 1)
      nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameNewSize * 0.8F);
    else if (this.size == 2)
      nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameNewSize * 0.7F);
    else if (this.size == -1)
      nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameNewSize * 1.2F);
    else if (this.size == -2)
      nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameNewSize * 1.3F);
  }

  // sets player view style to the desired selection
  public void setPlayerStyle(int style) {
    // Re-applies both labels right away, so a style change takes effect for the player already
    // assigned.
    this.style = style;
    if (player != null) {
      setPLayerName(player.getPlayerData().getName());
      setPlayerNumber(player);
    }
  }
}
