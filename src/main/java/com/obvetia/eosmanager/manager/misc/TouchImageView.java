/*
 * Stores the view's state in only two numbers, the zoom factor and the image point at the view's
 * centre, and apply() derives everything else from them: the fit scale, the drawn size, and a
 * translation pushed back within bounds. Touches go through onTouchEvent, which feeds the scale
 * and double-tap detectors (both end in zoomAround) and handles single-finger drags itself through
 * panBy. Each of these only changes zoom or centre and then calls apply. The image setters and
 * size changes also call apply, so the matrix always follows the current drawable and view size.
 * The listener hears only about changes caused by touch.
 */
package com.obvetia.eosmanager.manager.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * An ImageView that can be zoomed with a pinch (or a double tap) and panned with a drag; used for
 * the site map.
 *
 * <p>Zoom 1 shows the whole image fitted and centred in the view; {@link #setMaxZoom} bounds how
 * far it can be enlarged. While zoomed the image always covers the view on the axes where it is
 * larger than the view, and stays centred on the others. The position is kept as the point of the
 * image (as a fraction of its width and height) shown at the view's centre, see
 * {@link #getScrollPosition()}.
 *
 * <p>Coordinates: {@link #viewToImageFraction} turns a point of this view into a fraction of the
 * image (0..1 inside the image, outside that range off it); {@link #percentToViewPoint} does the
 * reverse for a point given in percent of the image.
 */
public class TouchImageView extends ImageView {

    /** Told about every change of the shown part of the image that a touch caused. */
    public interface OnTouchImageViewListener {
        /** The image was panned or zoomed. */
        void onMove();

        /** The zoom factor changed (called before {@link #onMove()}). */
        void onZoom();
    }

    /**
     * From minimum zoom a double tap goes to twice minZoom, capped at maxZoom; with the defaults 1
     * and 3 that is 2.
     */
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private Matrix matrix;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    /**
     * Multiplied by the fit scale in apply(), so 1 means fitted whatever the view and image sizes
     * are; the setters and zoomAround keep it within minZoom..maxZoom.
     */
    private float zoom = 1f;
    /** Image point (fractions of the image size) shown at the centre of the view. */
    private float centerX = 0.5f;
    private float centerY = 0.5f;

    // Placement of the image in the view after the last apply().
    private float transX;
    private float transY;
    private float imageWidth;
    private float imageHeight;
    /**
     * Starts at -1 so that the first real drawable always counts as a new size.
     */
    private int lastDrawableWidth = -1;
    private int lastDrawableHeight = -1;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private final PointF lastTouch = new PointF();
    /**
     * True only while lastTouch holds a position of the same single pointer, so that a move can be
     * turned into a drag delta.
     */
    private boolean dragging;
    private OnTouchImageViewListener listener;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        // The MATRIX scale type is what makes the matrix set in apply() be used for drawing.
        super.setScaleType(ScaleType.MATRIX);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies instead of setting, so the small steps of a pinch compound;
                // zoomAround clamps the product.
                zoomAround(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the minimum returns to the minimum, otherwise the zoom doubles;
                // with minZoom 1 and maxZoom 1.5 the target is 1.5.
                float target = zoom > minZoom ? minZoom : Math.min(maxZoom, DOUBLE_TAP_ZOOM * minZoom);
                zoomAround(target, e.getX(), e.getY());
                return true;
            }
        });
        // Picks up a drawable set in XML, which arrived through the overridden setters while
        // matrix was still null.
        onImageChanged();
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    // ---- image ----

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        onImageChanged();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        onImageChanged();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        onImageChanged();
    }

    /**
     * A new image of the same size keeps zoom and position (so re-setting the map does not jump);
     * an image of another size starts fitted at zoom 1.
     */
    private void onImageChanged() {
        if (matrix == null) {
            // Called from the ImageView constructor, before init().
            return;
        }
        int w = drawableWidth();
        int h = drawableHeight();
        // Replacing an 800x600 map with another 800x600 one keeps zoom and centre; a 1024x768 one
        // resets to minZoom, centred.
        if (w != lastDrawableWidth || h != lastDrawableHeight) {
            zoom = minZoom;
            centerX = 0.5f;
            centerY = 0.5f;
            lastDrawableWidth = w;
            lastDrawableHeight = h;
        }
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit scale depends on the view size, so a first layout or a rotation recomputes the
        // placement from the unchanged zoom and centre.
        apply();
    }

    // ---- zoom and position ----

    public void setMaxZoom(float max) {
        maxZoom = Math.max(max, minZoom);
        if (zoom > maxZoom) {
            setZoom(maxZoom);
        }
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMinZoom(float min) {
        // Kept between 0.01 and maxZoom, so a zero or negative minimum cannot make the image
        // vanish.
        minZoom = Math.max(0.01f, Math.min(min, maxZoom));
        if (zoom < minZoom) {
            setZoom(minZoom);
        }
    }

    public float getMinZoom() {
        return minZoom;
    }

    /** The zoom factor; 1 is the whole image fitted in the view. */
    public float getCurrentZoom() {
        return zoom;
    }

    public boolean isZoomed() {
        return zoom != 1f;
    }

    /** Zooms around the current centre, within the min and max zoom. */
    public void setZoom(float scale) {
        setZoom(scale, centerX, centerY);
    }

    /** Zooms to {@code scale} with the image point (fractions) {@code focusX, focusY} at the view's centre. */
    public void setZoom(float scale, float focusX, float focusY) {
        // Only the zoom is clamped here; apply() pulls an out-of-range centre back and stores the
        // corrected value.
        zoom = clamp(scale, minZoom, maxZoom);
        centerX = focusX;
        centerY = focusY;
        apply();
    }

    public void resetZoom() {
        setZoom(1f, 0.5f, 0.5f);
    }

    /**
     * The image point shown at the centre of the view, as fractions (0..1) of the image's width
     * and height.
     */
    public PointF getScrollPosition() {
        return new PointF(centerX, centerY);
    }

    /** Shows the image point {@code focusX, focusY} (fractions of the image) at the view's centre, as far as the bounds allow. */
    public void setScrollPosition(float focusX, float focusY) {
        setZoom(zoom, focusX, focusY);
    }

    // ---- coordinates ----

    /** A point of this view as fractions of the image (not clipped: off the image gives values outside 0..1). */
    public PointF viewToImageFraction(float x, float y) {
        // Before sizes exist the view size is used, at least 1 to avoid dividing by zero. For
        // example, with imageWidth 2000 and transX -500, view x 500 gives (500 + 500) / 2000 =
        // 0.5.
        float w = imageWidth > 0 ? imageWidth : Math.max(1, getWidth());
        float h = imageHeight > 0 ? imageHeight : Math.max(1, getHeight());
        return new PointF((x - transX) / w, (y - transY) / h);
    }

    /** A point given in percent (0..100) of the image, as coordinates of this view. */
    public PointF percentToViewPoint(PointF percent) {
        float w = imageWidth > 0 ? imageWidth : getWidth();
        float h = imageHeight > 0 ? imageHeight : getHeight();
        // Percent 25 with transX -500 and imageWidth 2000 gives -500 + 0.25 * 2000 = 0.
        return new PointF(transX + percent.x / 100f * w, transY + percent.y / 100f * h);
    }

    /** A point of this view as pixel coordinates of the image (not clipped). */
    public PointF viewToImagePixel(float x, float y) {
        PointF f = viewToImageFraction(x, y);
        return new PointF(f.x * drawableWidth(), f.y * drawableHeight());
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // A snapshot taken so that afterwards it can tell whether this event changed anything the
        // listener must hear about.
        float oldZoom = zoom;
        float oldX = transX;
        float oldY = transY;

        // The scale detector runs first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining pointer continues the drag from where it is.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch only lastTouch is updated. The first single-pointer move after a
                // pointer lifts sets dragging without panning, so the image does not jump by the
                // distance between the two fingers.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    if (dragging) {
                        panBy(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    }
                    dragging = true;
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }

        // While zoomed or pinching, keep the drawer and pager from taking the gesture.
        ViewParent parent = getParent();
        // At minimum zoom a one-finger swipe is left to the parent.
        if (parent != null && (zoom > minZoom || event.getPointerCount() > 1)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }

        // onMove fires for any change, including a pan or a correction made by apply, and onZoom
        // only fires as well when the zoom changed.
        if (listener != null && (oldZoom != zoom || oldX != transX || oldY != transY)) {
            if (oldZoom != zoom) {
                listener.onZoom();
            }
            listener.onMove();
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Scrolling is possible only when the drawn image is wider than the view; the 0.5 px
        // margin ignores rounding leftovers at the edges.
        if (imageWidth <= getWidth()) {
            return false;
        }
        // Dragging right (direction < 0) shows more of the left side, possible while it is cut off.
        return direction < 0 ? transX < -0.5f : transX + imageWidth > getWidth() + 0.5f;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (imageHeight <= getHeight()) {
            return false;
        }
        return direction < 0 ? transY < -0.5f : transY + imageHeight > getHeight() + 0.5f;
    }

    private void panBy(float dx, float dy) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // Dragging right by 100 px on a 2000 px wide image moves the centre 0.05 left, so the
        // image follows the finger.
        centerX -= dx / imageWidth;
        centerY -= dy / imageHeight;
        apply();
    }

    /** Changes the zoom keeping the image point under the view point {@code px, py} in place. */
    private void zoomAround(float newZoom, float px, float py) {
        newZoom = clamp(newZoom, minZoom, maxZoom);
        // Without sizes the focus point cannot be mapped, so only the zoom is stored for the next
        // apply().
        if (imageWidth <= 0 || imageHeight <= 0 || newZoom == zoom) {
            zoom = newZoom;
            apply();
            return;
        }
        // For a view 1000 wide with imageWidth 2000, transX -500 and a pinch at 250 from zoom 2 to
        // 4: fx is 0.375, newTransX is 250 - 1500 = -1250, and centerX is (500 + 1250) / 4000 =
        // 0.4375.
        float fx = (px - transX) / imageWidth;
        float fy = (py - transY) / imageHeight;
        float ratio = newZoom / zoom;
        float newWidth = imageWidth * ratio;
        float newHeight = imageHeight * ratio;
        float newTransX = px - fx * newWidth;
        float newTransY = py - fy * newHeight;
        zoom = newZoom;
        centerX = (getWidth() / 2f - newTransX) / newWidth;
        centerY = (getHeight() / 2f - newTransY) / newHeight;
        apply();
    }

    // ---- matrix ----

    /** Rebuilds the image matrix from zoom and centre, keeping the image within bounds. */
    private void apply() {
        if (matrix == null) {
            return;
        }
        int viewW = getWidth();
        int viewH = getHeight();
        int dw = drawableWidth();
        int dh = drawableHeight();
        // A drawable with no intrinsic size reports -1 and also lands here, which leaves the
        // matrix as it was.
        if (viewW <= 0 || viewH <= 0 || dw <= 0 || dh <= 0) {
            imageWidth = 0;
            imageHeight = 0;
            transX = 0;
            transY = 0;
            return;
        }
        // For a view of 1000x500 and a drawable of 2000x500, fit is min(0.5, 1) = 0.5, and at zoom
        // 2 the scale is 1 and the drawn size is 2000x500.
        float fit = Math.min((float) viewW / dw, (float) viewH / dh);
        float scale = fit * zoom;
        imageWidth = dw * scale;
        imageHeight = dh * scale;

        // In that example with centre 0.5, transX is 500 - 1000 = -500, which lies within
        // -1000..0; the height fits, so transY becomes (500 - 500) / 2 = 0.
        transX = boundTranslation(viewW / 2f - centerX * imageWidth, viewW, imageWidth);
        transY = boundTranslation(viewH / 2f - centerY * imageHeight, viewH, imageHeight);
        // Writing back the clamped centre means a pan past an edge builds up no hidden overshoot
        // that would have to be dragged back first.
        centerX = (viewW / 2f - transX) / imageWidth;
        centerY = (viewH / 2f - transY) / imageHeight;

        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
        invalidate();
    }

    private static float boundTranslation(float trans, float viewSize, float contentSize) {
        // Smaller content is centred; larger content must cover the view, so its offset stays
        // between viewSize - contentSize and 0.
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f;
        }
        return clamp(trans, viewSize - contentSize, 0f);
    }

    private int drawableWidth() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    private int drawableHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
