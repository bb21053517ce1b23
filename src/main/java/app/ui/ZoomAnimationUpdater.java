/*
 * Drives a zoom animation on a ZoomageView. On each animator frame it rebuilds the image matrix
 * from the fixed baseMatrix plus the animated fraction of the stored translation and scale deltas,
 * then sets the result on the view. Starting again from baseMatrix every frame keeps the deltas
 * from piling up across frames.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Apply the given properties (translation and scale) on the given ImageView.
 */
public final class ZoomAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomageView view;
    public final Matrix baseMatrix;
    public final Matrix workMatrix;
    /**
     * Reused buffer for the nine matrix entries, so no array is allocated per frame.
     */
    public final float[] values = new float[9];


    public final float translateX;
    public final float translateY;

    public final float scaleX;
    public final float scaleY;

    public ZoomAnimationUpdater(ZoomageView view, Matrix baseMatrix, float translateX, float translateY, float scaleX, float scaleY) {
        this.view = view;
        this.baseMatrix = baseMatrix;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.workMatrix = new Matrix(view.getImageMatrix());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat, or this
        // cast fails. At fraction 0.5, a translateX of 100 moves the image 50 pixels from its base
        // position.
        float fraction = (float) animation.getAnimatedValue();
        workMatrix.set(baseMatrix);
        workMatrix.getValues(values);
        values[Matrix.MTRANS_X] += translateX * fraction;
        values[Matrix.MTRANS_Y] += translateY * fraction;
        // Scale is added, not multiplied: a base scale of 1 with scaleX 1 at fraction 0.5 gives
        // 1.5.
        values[Matrix.MSCALE_X] += scaleX * fraction;
        values[Matrix.MSCALE_Y] += scaleY * fraction;
        workMatrix.setValues(values);
        view.setImageMatrix(workMatrix);
    }
}
