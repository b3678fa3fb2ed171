/*
 * Image view that draws itself, background included, clipped to a circle centred in the view, with
 * a radius of half its shorter side. The clip path is cached and dropped on every size change, so
 * the next draw rebuilds it for the new bounds.
 */
package com.jaldaro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jaldaro.app.utils.DensityUtils;

public class HomeListAvator extends AppCompatImageView {

    //裁剪为圆形的头像
    private Path path;
    private float cornerSize = DensityUtils.dp2px(getContext(),8);

    public HomeListAvator(Context context) {
        this(context,null);
    }

    public HomeListAvator(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public HomeListAvator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clears the cached circle so it is rebuilt from the new width and height.
        path = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping before super.draw makes everything the view draws stay inside the circle.
        clipPath(canvas);
        super.draw(canvas);
    }

    //裁剪图片
    private void clipPath(Canvas canvas) {
        // The path is built on the first draw after each size change.
        if (path == null) {
            path = new Path();
            float width = getWidth() / 2f;
            float height = getHeight() / 2f;
            // For a 100x60 view the centre is (50, 30) and the radius is 30, so the circle touches
            // the top and bottom edges.
            float radius = Math.min(width, height);


            path.addCircle(width, height, radius, Path.Direction.CW);

            path.close();
        }
        //这里会依照 裁剪后的图片进行绘制 比如裁剪为 圆角 或者其他
        canvas.clipPath(path);

    }

}
