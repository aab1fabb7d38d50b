// Replacement for the third-party MaterialLockView, which no registry serves, written from this
// app's callers: a 3x3 grid of dots on which the user draws a pattern by touch.
package com.amnix.materiallockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the dots of the 3x3 grid in the order the finger reaches them: touch-down clears the
 * path and resets it to blue, a point within a third of the smaller cell side of a dot's centre
 * adds that dot once, and touch-up sends the listener a copy with digits numbered row by row, so
 * the top row left to right is "123".
 */
public class MaterialLockView extends View {

    public enum DisplayMode { Correct, Wrong }

    public static class Cell {
        public final int row, column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public static class OnPatternListener {
        public void onPatternDetected(List<Cell> pattern, String SimplePattern) {
        }
    }

    private final Cell[] cells = new Cell[9];
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private int colour = Color.BLUE;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) cells[i] = new Cell(i / 3, i % 3);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        colour = mode == DisplayMode.Correct ? Color.GREEN : Color.RED;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pattern.clear();
            colour = Color.BLUE;
        }
        float w = getWidth() / 3f, h = getHeight() / 3f, r = Math.min(w, h) / 3;
        int column = (int) (event.getX() / w), row = (int) (event.getY() / h);
        float dx = event.getX() - (column + .5f) * w, dy = event.getY() - (row + .5f) * h;
        if (column < 3 && row < 3 && dx * dx + dy * dy < r * r && !pattern.contains(cells[row * 3 + column])) {
            pattern.add(cells[row * 3 + column]);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !pattern.isEmpty() && listener != null) {
            StringBuilder simplePattern = new StringBuilder();
            for (Cell cell : pattern) simplePattern.append(cell.row * 3 + cell.column + 1);
            listener.onPatternDetected(new ArrayList<>(pattern), simplePattern.toString());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f, h = getHeight() / 3f, r = Math.min(w, h) / 8;
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.GRAY);
        for (Cell cell : cells) canvas.drawCircle((cell.column + .5f) * w, (cell.row + .5f) * h, r, paint);
        paint.setColor(colour);
        Cell last = null;
        for (Cell cell : pattern) {
            canvas.drawCircle((cell.column + .5f) * w, (cell.row + .5f) * h, r, paint);
            if (last != null) canvas.drawLine((last.column + .5f) * w, (last.row + .5f) * h, (cell.column + .5f) * w, (cell.row + .5f) * h, paint);
            last = cell;
        }
    }
}
