// Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not served).
// An ImageView holding the bitmap, with a crop window kept in bitmap pixels: it starts 10% in from each
// edge (a centred square when the aspect ratio is fixed), is drawn over the image with the outside shaded
// and, per Guidelines, the rule-of-thirds lines, and is dragged by its inside (move) or its corners (resize).
// setImageUriAsync decodes on a worker thread (sampled down to at most 2048 px a side, turned upright by
// its EXIF orientation); saveCroppedImageAsync cuts the window out on a worker thread, writes it as JPEG
// (quality 90) to the given Uri and reports to the listener on the main thread, with the Uri and no bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {
    private static final String TAG = "CropImageView";
    private static final float INITIAL_PADDING = 0.1f;
    /**
     * This is a fixed cap in this stub, unlike the library, which sizes the decoded bitmap from
     * the screen's display metrics.
     */
    private static final int MAX_DECODE_SIZE = 2048;
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_TOP_LEFT = 2;
    private static final int MODE_TOP_RIGHT = 3;
    private static final int MODE_BOTTOM_LEFT = 4;
    private static final int MODE_BOTTOM_RIGHT = 5;

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RectF cropRect = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private Bitmap bitmap;
    private Exception loadError;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixAspectRatio;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private int dragMode = MODE_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(1 * density);
    }

    /**
     * This setter is package-private in this stub, unlike the library's CropImageView, where
     * setGuidelines is public.
     */
    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * This setter is package-private in this stub, unlike the library's CropImageView, where
     * setFixedAspectRatio is public.
     */
    void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        loadError = null;
        resetCropRect();
    }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            try {
                final Bitmap decoded = decode(uri);
                mainHandler.post(() -> setImageBitmap(decoded));
            } catch (Exception e) {
                Log.e(TAG, "Failed to load image " + uri, e);
                // A failed load is only logged and kept for the next save in this stub, unlike the
                // library, which reports it to an OnSetImageUriCompleteListener.
                mainHandler.post(() -> loadError = e);
            }
        }, TAG).start();
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        final Bitmap source = bitmap;
        final Exception sourceError = loadError;
        final Rect window = new Rect();
        cropRect.round(window);
        new Thread(() -> {
            CropResult result;
            try {
                if (source == null) {
                    throw sourceError != null ? sourceError : new IllegalStateException("No image to crop");
                }
                window.intersect(0, 0, source.getWidth(), source.getHeight());
                // The window is cut from the decoded bitmap, which may be sampled down, in this
                // stub, unlike the library, which crops from the source image at its full
                // resolution by default.
                Bitmap cropped = Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height());
                try (OutputStream out = openOutput(saveUri)) {
                    if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IOException("Failed to write " + saveUri);
                    }
                }
                result = new CropResult(null, saveUri, null);
            } catch (Exception e) {
                result = new CropResult(null, null, e);
            }
            final CropResult done = result;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        }, TAG).start();
    }

    // ---- loading and saving ----

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > MAX_DECODE_SIZE
                || bounds.outHeight / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = openInput(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Failed to decode image " + uri);
        }
        int degrees = 0;
        try (InputStream in = openInput(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            // no readable EXIF: keep as decoded
        }
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
        }
        return decoded;
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }

    // ---- crop window ----

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            cropRect.set(w * INITIAL_PADDING, h * INITIAL_PADDING, w * (1 - INITIAL_PADDING), h * (1 - INITIAL_PADDING));
            if (fixAspectRatio) {
                float side = Math.min(cropRect.width(), cropRect.height());
                cropRect.set(cropRect.centerX() - side / 2, cropRect.centerY() - side / 2,
                        cropRect.centerX() + side / 2, cropRect.centerY() + side / 2);
            }
        }
        invalidate();
    }

    /** Bitmap pixels -> view pixels. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        Matrix matrix = bitmapToView();
        matrix.mapRect(image);
        matrix.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && dragMode != MODE_NONE)) {
            for (int i = 1; i <= 2; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, y, window.right, y, guidelinePaint);
            }
        }
        // Only a plain border is drawn in this stub, unlike the library, which also draws thicker
        // corner marks on the crop window.
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        Matrix toBitmap = new Matrix();
        bitmapToView().invert(toBitmap);
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = modeAt(event.getX(), event.getY());
                lastX = point[0];
                lastY = point[1];
                invalidate();
                return dragMode != MODE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != MODE_NONE) {
                    drag(point[0] - lastX, point[1] - lastY);
                    lastX = point[0];
                    lastY = point[1];
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragMode = MODE_NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Only the four corners resize the window in this stub, unlike the library, whose crop window
     * can also be resized by dragging any of its edges.
     */
    private int modeAt(float viewX, float viewY) {
        RectF window = new RectF(cropRect);
        bitmapToView().mapRect(window);
        if (near(viewX, viewY, window.left, window.top)) {
            return MODE_TOP_LEFT;
        }
        if (near(viewX, viewY, window.right, window.top)) {
            return MODE_TOP_RIGHT;
        }
        if (near(viewX, viewY, window.left, window.bottom)) {
            return MODE_BOTTOM_LEFT;
        }
        if (near(viewX, viewY, window.right, window.bottom)) {
            return MODE_BOTTOM_RIGHT;
        }
        return window.contains(viewX, viewY) ? MODE_MOVE : MODE_NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    private void drag(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (dragMode == MODE_MOVE) {
            dx = Math.max(-cropRect.left, Math.min(w - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(h - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        // The minimum size here is a tenth of the bitmap's smaller side, in bitmap pixels, unlike
        // the library, whose default minimum crop window is a fixed size in dp.
        float min = Math.min(w, h) / 10;
        boolean left = dragMode == MODE_TOP_LEFT || dragMode == MODE_BOTTOM_LEFT;
        boolean top = dragMode == MODE_TOP_LEFT || dragMode == MODE_TOP_RIGHT;
        if (left) {
            cropRect.left = Math.max(0, Math.min(cropRect.right - min, cropRect.left + dx));
        } else {
            cropRect.right = Math.min(w, Math.max(cropRect.left + min, cropRect.right + dx));
        }
        if (top) {
            cropRect.top = Math.max(0, Math.min(cropRect.bottom - min, cropRect.top + dy));
        } else {
            cropRect.bottom = Math.min(h, Math.max(cropRect.top + min, cropRect.bottom + dy));
        }
        if (fixAspectRatio) {
            // Keep it square: the smaller side wins, the corner opposite the dragged one stays put.
            float side = Math.min(cropRect.width(), cropRect.height());
            if (left) {
                cropRect.left = cropRect.right - side;
            } else {
                cropRect.right = cropRect.left + side;
            }
            if (top) {
                cropRect.top = cropRect.bottom - side;
            } else {
                cropRect.bottom = cropRect.top + side;
            }
        }
    }
}
