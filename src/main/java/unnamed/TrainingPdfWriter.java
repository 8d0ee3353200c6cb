/*
 * Lays out a training session as a PDF of 595 by 842 point pages, the A4 size in points. The
 * canvas, currentPage, cursorY and pageNumber fields are shared by every drawing method: each
 * draws at cursorY, advances it, and calls startNewPage when content would pass BOTTOM_Y.
 * startNewPage finishes the previous page with drawFooter and repeats the title on later pages.
 * canvas is null until the first startNewPage, so that call must precede drawSummary or
 * drawTrainingSession, and the last page is only finished by calling drawFooter. Multi-line text
 * is built as StaticLayout and split at line boundaries across pages.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class TrainingPdfWriter {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final float MARGIN = 36f;
    private static final float CONTENT_WIDTH = PAGE_WIDTH - MARGIN * 2;
    private static final float FOOTER_Y = PAGE_HEIGHT - 48f;
    private static final float FOOTER_ICON_SIZE = 11f;
    /**
     * Content must end above 782, leaving room for the footer text drawn from 794.
     */
    private static final float BOTTOM_Y = PAGE_HEIGHT - 60f;
    private static final float GAP = 12f;
    private static final float IMAGE_GAP = 13f;
    private static final int TEXT_SIZE = 11;
    private static final int DESC_TEXT_SIZE = 10;
    private static final float DRILL_IMAGE_HEIGHT = 210f;
    private static final float DRILL_IMAGE_GAP = 15f;

    public final Context context;
    public final PdfDocument document = new PdfDocument();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final String title;
    public final Bitmap appIcon;

    public PdfDocument.Page currentPage;
    public Canvas canvas;
    /**
     * Top of the next block on the current page; startNewPage resets it to 36, or to 91 below the
     * repeated title on later pages.
     */
    public float cursorY;
    /**
     * Pages started so far; the first startNewPage makes it 1, and it serves as both the PDF page
     * number and the footer label.
     */
    public int pageNumber;

    public TrainingPdfWriter(App context, String title) {
        this.context = context;
        this.title = trimOrEmpty(title);
        // Any RuntimeException while rendering the launcher icon leaves appIcon null, and the
        // footer is then drawn without an icon.
        Bitmap icon = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            Drawable iconDrawable = info.loadIcon(context.getPackageManager());
            icon = Bitmap.createBitmap(44, 44, Bitmap.Config.ARGB_8888);
            iconDrawable.setBounds(0, 0, 44, 44);
            iconDrawable.draw(new Canvas(icon));
        } catch (RuntimeException ignored) {
            icon = null;
        }
        this.appIcon = icon;
    }


    /**
     * Adds a section only when the trimmed body has text, separating it from earlier ones by a
     * blank line; a non-null header goes on its own bold line. Example: an empty builder given
     * header "Points" and body " a " becomes "Points", a newline, then "a".
     */
    public static void appendSection(
            SpannableStringBuilder builder,
            String header,
            String body
    ) {
        String trimmed = trimOrEmpty(body);
        if (trimmed.isEmpty()) return;
        if (builder.length() > 0) builder.append("\n\n");
        if (header != null) {
            int start = builder.length();
            builder.append(header);
            builder.setSpan(
                    new StyleSpan(android.graphics.Typeface.BOLD),
                    start,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            builder.append('\n');
        }
        builder.append(trimmed);
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Trims both parts and returns the other one when either is empty, so two blank inputs give an
     * empty string.
     */
    public static String joinNonEmpty(String left, String right) {
        String deviceName = trimOrEmpty(left);
        String receiverName = trimOrEmpty(right);
        if (deviceName.isEmpty()) {
            return receiverName;
        }
        if (receiverName.isEmpty()) {
            return deviceName;
        }
        return deviceName + "" + receiverName;
    }

    public static StaticLayout buildLayout(
            CharSequence text,
            float width,
            int textSize,
            boolean bold,
            int color
    ) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(
                bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT
        );
        // Width is clamped to at least 1 so a zero or negative column never reaches StaticLayout;
        // setIncludePad(false) keeps heights to the line bounds.
        return StaticLayout.Builder.obtain(
                text, 0, text.length(), paint, Math.max(1, (int) width)
        )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build();
    }

    /**
     * Draws lines from startLine up to but not including endLine, with the top of startLine placed
     * at topY; the clip hides the rest of the layout. Example: a first line whose top is 40 drawn
     * at topY 300 is shifted by 260.
     */
    public final void drawLines(
            StaticLayout layout,
            int startLine,
            int endLine,
            float left,
            float topY
    ) {
        float lineTop = layout.getLineTop(startLine);
        float height = layout.getLineBottom(endLine - 1) - lineTop;
        // save and restore keep the clip and translation off later drawing on the shared canvas.
        canvas.save();
        canvas.clipRect(
                left, topY, left + layout.getWidth(), topY + height
        );
        canvas.translate(left, topY - lineTop);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws one drill as a header, then its description, with the stored image beside the first
     * chunk when the drill is available and the file decodes; overflow continues on new pages
     * under continuation headers.
     */
    public final void drawTrainingSession(
            Drill drill,
            int dayNumber
    ) {
        Bitmap image = null;
        if (drill.available) {
            File imageFile = new File(
                    context.getFilesDir(),
"images/" + drill.id + ".jpg"
            );
            image = loadBitmap(1024, Uri.fromFile(imageFile).toString());
        }
        try {
            // With an image the text column narrows by 128, from 523 to 395, and starts at 164
            // instead of 36.
            float descriptionWidth = image == null ? CONTENT_WIDTH : CONTENT_WIDTH - 128f;

            StaticLayout description = buildLayout(
                    buildDescription(drill),
                    descriptionWidth,
                    DESC_TEXT_SIZE,
                    false,
                    Color.BLACK
            );

            String drillTitle = drill.available
                    ? trimOrEmpty(drill.name)
                    : context.getString(R.string.training_missing);
            float titleBlockHeight = Math.max(
                    28f,
                    buildLayout(
                        drillTitle,
                        CONTENT_WIDTH - 92f,
                        TEXT_SIZE + 2,
                        true,
                        Color.BLACK
                    ).getHeight()
            );
            // Height that should stay together: title, 8 pt gap, the larger of the image and the
            // whole description, and the 13 pt gap.
            float minimumBottomRegion = Math.max(image == null ? 1f : DRILL_IMAGE_HEIGHT, description.getHeight());
            float minimumUnbreakableHeight = titleBlockHeight + 8f
                    + minimumBottomRegion
                    + IMAGE_GAP;
            // 691 is the room on a page after the first, from 91 where content starts to BOTTOM_Y
            // at 782.
            if (minimumUnbreakableHeight > 691f) {
                // Too tall for one page: only the title and the first part are kept together
                minimumUnbreakableHeight = Math.min(titleBlockHeight, 28f)
                        + 8f
                        + (image == null ? 24f : DRILL_IMAGE_HEIGHT)
                        + IMAGE_GAP;
            }
            if (cursorY + minimumUnbreakableHeight > BOTTOM_Y) startNewPage();

            drawDayHeader(drillTitle, drill.minutes, dayNumber, false);

            boolean firstChunk = true;
            int startLine = 0;
            while (true) {
                // Only the first chunk carries the image, so later chunks need just 1 pt besides
                // their text.
                float minimumRegionHeight = firstChunk && image != null
                        ? DRILL_IMAGE_HEIGHT
                        : 1f;
                // If neither the image nor the next single line fits, the chunk moves to a new
                // page.
                if (cursorY + Math.max(
                        minimumRegionHeight,
                        description.getLineBottom(startLine)
                                - description.getLineTop(startLine)
                ) + IMAGE_GAP > BOTTOM_Y) {
                    startNewPage();
                    drawDayHeader(drillTitle, drill.minutes, dayNumber, true);
                }

                float lineTop = description.getLineTop(startLine);
                int chunkStart = startLine;
                // Takes lines while each line's bottom, measured from the chunk's first line, plus
                // 13 ends no lower than BOTTOM_Y. Example: at cursor 500 with 14 pt lines the
                // limit is a bottom of 269, so 19 lines fit.
                while (startLine < description.getLineCount()
                        && cursorY + description.getLineBottom(startLine) - lineTop + IMAGE_GAP <= BOTTOM_Y) {
                    startLine++;
                }
                float lineBasedHeight = description.getLineBottom(startLine - 1) - lineTop;

                float chunkTopY = cursorY;
                float chunkLeft = image == null ? 36f : 164f;
                // The region is at least the image height, so a short description still moves the
                // cursor past the image.
                float regionHeight = Math.max(minimumRegionHeight, lineBasedHeight);

                if (firstChunk && image != null) {
                    // drawBitmap fits the image into a 110 by 210 box spanning x 36 to 146, clear
                    // of the text at 164.
                    drawBitmap(image, chunkTopY, 110f, DRILL_IMAGE_HEIGHT);
                }

                drawLines(description, chunkStart, startLine, chunkLeft, chunkTopY);

                cursorY = chunkTopY + regionHeight + GAP;
                drawSeparator(cursorY);
                cursorY += DRILL_IMAGE_GAP;

                // Remaining lines mean the page is full, so the rest continues on a new page under
                // a continuation header.
                if (startLine < description.getLineCount()) {
                    startNewPage();
                    drawDayHeader(drillTitle, drill.minutes, dayNumber, true);
                }
                if (startLine >= description.getLineCount()) return;
                firstChunk = false;
            }
        } finally {
            if (image != null) image.recycle();
        }
    }

    /**
     * Draws the day label in a 22 pt slot at the left, the duration right-aligned in the last 70
     * pt, and the title between them. A continuation header ellipsizes the title to one line and
     * advances 28 pt; a first header lays the title out in full through drawLayout, which may
     * break pages.
     */
    public final void drawDayHeader(
            String drillTitle,
            int durationMinutes,
            int dayNumber,
            boolean continuation
    ) {
        float previousY = cursorY;
        int pageBeforeHeader = pageNumber;
        drawText(
                String.format(
                    Locale.getDefault(),
                    "",
                    dayNumber
                ),
                MARGIN, cursorY, 22f,
                TEXT_SIZE, true, Color.DKGRAY, false
        );
        drawText(formatDuration(durationMinutes), MARGIN + CONTENT_WIDTH - 70f, cursorY, 70f, DESC_TEXT_SIZE, false, Color.DKGRAY, true);
        if (continuation) {
            drawText(drillTitle, MARGIN + 22f, cursorY, CONTENT_WIDTH - 92f, TEXT_SIZE + 2, true, Color.BLACK, false);
            cursorY += 28f;
        }
        else {
            StaticLayout titleLayout = buildLayout(drillTitle, CONTENT_WIDTH - 92f, TEXT_SIZE + 2, true, Color.BLACK);
            drawLayout(titleLayout, MARGIN + 22f);
            // The 28 pt minimum only applies when the title stayed on the starting page.
            if (pageNumber == pageBeforeHeader)
                cursorY = Math.max(cursorY, previousY + 28f);
        }
        cursorY += 8f;
    }

    public final SpannableStringBuilder buildDescription(Drill drill) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The description header is shown only when another section has text, so a drill with just
        // a description gets no heading.
        boolean hasAnyTextBlock = !trimOrEmpty(drill.points).isEmpty()
                || !trimOrEmpty(drill.progressions).isEmpty()
                || !trimOrEmpty(drill.note).isEmpty();
        appendSection(
            builder, hasAnyTextBlock ? context.getString(R.string.training_description) : null,
            drill.description
        );
        appendSection(
            builder, context.getString(R.string.training_points), drill.points
        );
        appendSection(
            builder, context.getString(R.string.training_progressions),
            drill.progressions
        );
        appendSection(
            builder,
            context.getString(R.string.training_session_pdf_session_note),
            drill.note
        );
        return builder;
    }

    /**
     * Below 60 minutes the training_minutes string is used; otherwise the value splits into hours
     * and remainder, so 125 gives 2 and 5, while a whole 120 omits the minutes part.
     */
    public final String formatDuration(long totalMinutes) {
        if (totalMinutes < 60) {
            return context.getString(R.string.training_minutes, totalMinutes);
        }
        long remainingMinutes = totalMinutes % 60;
        if (remainingMinutes == 0)
            return new StringBuilder().append(totalMinutes / 60).append("").toString();
        return totalMinutes / 60 + "" + remainingMinutes + " min";
    }

    public final void drawFooter() {
        float textX = MARGIN + (appIcon == null ? 0 : FOOTER_ICON_SIZE + 5);
        if (appIcon != null) drawBitmap(appIcon, FOOTER_Y, FOOTER_ICON_SIZE, FOOTER_ICON_SIZE);
        drawText(
                context.getString(
                    R.string.training_session_pdf_created_in,
                    context.getApplicationInfo().loadLabel(
                        context.getPackageManager()
                    ).toString()
                ),
                textX, FOOTER_Y, CONTENT_WIDTH * 0.75f,
                DESC_TEXT_SIZE - 2, false, Color.GRAY, false
        );
        drawText(
                context.getString(R.string.training_page, pageNumber),
                MARGIN, FOOTER_Y, CONTENT_WIDTH,
                DESC_TEXT_SIZE - 2, false, Color.GRAY, true
        );
        document.finishPage(currentPage);
        // Clearing currentPage stops startNewPage from calling drawFooter again on the finished
        // page.
        currentPage = null;
    }

    /**
     * Draws the session heading: an optional logo, the title at 22 pt, up to two detail lines, the
     * notes, then a drill count and total duration row above a separator.
     */
    public final void drawSummary(
            Session session,
            ExportInfo summary
    ) {
        float textLeft = MARGIN;
        Bitmap playerImage = loadBitmap(512, summary.logo);
        if (playerImage != null) {
            try {
                drawBitmap(
                        playerImage,
                        cursorY,
                        72f,
                        72f
                );
            } finally {
                playerImage.recycle();
            }
            // The text column moves 90 pt right to clear the 72 pt logo.
            textLeft += 90f;
        }

        float labelWidth = CONTENT_WIDTH - (textLeft - MARGIN);
        drawLayout(
                buildLayout(title, labelWidth, TEXT_SIZE + 11, true, Color.BLACK),
                textLeft
        );
        cursorY += 10f;

        String[] receivers = {
                joinNonEmpty(summary.team, summary.coach),
                joinNonEmpty(summary.location, summary.date)
        };
        for (String caption : receivers) {
            if (!caption.isEmpty()) {
                drawLayout(
                        buildLayout(
                                caption,
                                labelWidth, DESC_TEXT_SIZE, false, Color.DKGRAY
                        ),
                        textLeft
                );
                cursorY += 3f;
            }
        }
        if (pageNumber == 1) {
            // On the first page the cursor stays at least at 108, the bottom of a 72 pt logo drawn
            // from the 36 pt margin.
            cursorY = Math.max(cursorY, MARGIN + 72f);
        }

        if (!trimOrEmpty(session.notes).isEmpty()) {
            cursorY += 18f;
            drawLayout(
                    buildLayout(
                            trimOrEmpty(session.notes),
                            CONTENT_WIDTH, TEXT_SIZE, false, Color.BLACK
                    ),
                    MARGIN
            );
        }

        cursorY += GAP;
        if (cursorY + 33f > BOTTOM_Y) startNewPage();
        drawText(
                context.getString(
                    R.string.training_session_pdf_drills_count,
                    session.drills.size()
                ),
                MARGIN, cursorY, CONTENT_WIDTH / 2f,
                TEXT_SIZE, true, Color.BLACK, false
        );
        drawText(
                formatDuration(session.totalDuration()),
                MARGIN + CONTENT_WIDTH / 2f,
                cursorY, CONTENT_WIDTH / 2f,
                TEXT_SIZE, true, Color.BLACK, true
        );
        cursorY += 32f;
        drawSeparator(cursorY);
        cursorY += 19f;
    }

    /**
     * Draws as many lines as fit above BOTTOM_Y, starts a new page for the rest, and leaves
     * cursorY below the last line.
     */
    public final void drawLayout(
            StaticLayout layout,
            float left
    ) {
        int startLine = 0;
        while (startLine < layout.getLineCount()) {
            float lineTop = layout.getLineTop(startLine);
            int endLine = startLine;
            while (endLine < layout.getLineCount() && cursorY + layout.getLineBottom(endLine) - lineTop <= BOTTOM_Y) {
                endLine++;
            }

            // No line fits below the cursor, so a fresh page is started and the same line is tried
            // again.
            if (endLine == startLine) {
                startNewPage();
                continue;
            }
            drawLines(layout, startLine, endLine, left, cursorY);
            cursorY += layout.getLineBottom(endLine - 1) - lineTop;
            startLine = endLine;
            if (startLine < layout.getLineCount()) {
                startNewPage();
            }
        }
    }

    /**
     * Scales the image to fit the box without changing its aspect ratio, centres it horizontally
     * from MARGIN and puts its top at y. Example: 200 by 100 into 110 by 210 gives scale 0.55,
     * drawn 110 by 55 from x 36 to 146.
     */
    public final void drawBitmap(
            Bitmap image,
            float y,
            float maxWidth,
            float maxHeight
    ) {
        float scale = Math.min(maxWidth / image.getWidth(), maxHeight / image.getHeight());
        float drawWidth = image.getWidth() * scale;
        float drawHeight = image.getHeight() * scale;
        RectF destination = new RectF((maxWidth - drawWidth) / 2 + MARGIN, y, (maxWidth + drawWidth) / 2 + MARGIN, y + drawHeight);
        canvas.drawBitmap(image, null, destination, paint);
    }

    /**
     * Pages after the first get the title and a separator at 72, with content starting at 91.
     */
    public final void startNewPage() {
        if (currentPage != null) drawFooter();
        PdfDocument.PageInfo info =
                new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create();
        currentPage = document.startPage(info);
        canvas = currentPage.getCanvas();
        canvas.drawColor(Color.WHITE);
        cursorY = MARGIN;
        if (pageNumber > 1) {
            drawText(this.title, MARGIN, cursorY, CONTENT_WIDTH - 60f, TEXT_SIZE, true, Color.BLACK, false);
            drawSeparator(cursorY + 36f);
            cursorY += 55f;
        }
    }

    /**
     * Decodes in two passes, bounds first, then pixels with inSampleSize doubled until both sides
     * are at most targetSize; 3000 by 2000 at target 1024 needs 4, giving 750 by 500. Returns null
     * for a null or empty string, unknown dimensions, or an IO, security or argument exception.
     */
    public final Bitmap loadBitmap(
            int targetSize,
            String uriString
    ) {
        Context context = this.context;
        if (uriString == null || uriString.isEmpty()) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(uriString))) {
                BitmapFactory.decodeStream(input, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > targetSize
                    || bounds.outHeight / options.inSampleSize > targetSize) {
                options.inSampleSize *= 2;
            }
            // The stream is reopened because the bounds pass has already read the first one.
            try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(uriString))) {
                return BitmapFactory.decodeStream(input, null, options);
            }
        } catch (IOException | SecurityException | IllegalArgumentException ignored) {
            return null;
        }
    }

    public final void drawSeparator(float y) {
        paint.setColor(Color.rgb(209, 209, 214));
        paint.setStrokeWidth(1f);
        canvas.drawLine(MARGIN, y, MARGIN + CONTENT_WIDTH, y, paint);
    }

    /**
     * Draws one line ellipsized to width, treating y as the text's top; subtracting the negative
     * ascent moves the baseline down. With alignRight the text ends at left plus width.
     */
    public final void drawText(
            String value,
            float left, float y, float width,
            int textSize, boolean bold, int color, boolean alignRight
    ) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(
                bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT
        );
        CharSequence text = TextUtils.ellipsize(
                value,
                paint,
                width,
                TextUtils.TruncateAt.END
        );
        String textString = text.toString();
        canvas.drawText(textString, alignRight
                ? left + width - paint.measureText(textString)
                : left, y - paint.ascent(), paint
        );
    }
}
