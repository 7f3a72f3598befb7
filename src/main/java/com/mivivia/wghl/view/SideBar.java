/*
 * Vertical index bar of the letters A to Z plus a trailing #. A touch at height y selects index y
 * / height × 27. The bar notifies the listener and shows the letter in the optional overlay only
 * when that index changes and lies within range. Lifting or cancelling clears the selection and
 * hides the overlay. onDraw paints every letter centred in equal slots and highlights the selected
 * one.
 */
package com.mivivia.wghl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    /**
     * Public and mutable. The touch mapping and the drawing both size themselves from its length,
     * which is 27 entries.
     */
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z","#" };
    /**
     * -1 means no letter is selected. It is set on a valid move and reset on up or cancel.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView overlayText;

    public SideBar(Context context) {
		super(context);
	}
    public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
       final int action = event.getAction();
       final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener onTouchingLetterChangedListener = listener;
       
        // For example, with height 540 and y 100: 100 / 540 × 27 = 5.0, giving index 5, letter F.
        // Indexes outside 0 to 26 are ignored below.
        final int index = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            selectedIndex = -1;
            invalidate();
            if (overlayText != null) {
            	overlayText.setVisibility(View.INVISIBLE);
            }
            break;

        default:
            // Only a change of index notifies, so sliding within one slot fires once.
            if (oldSelectedIndex != index) {
                if (index >= 0 && index < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener
                        		.onLetterChanged(LETTERS[index]);
                    }
                    if (overlayText != null) {
                        overlayText.setText(LETTERS[index]);
                        overlayText.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = index;
                    invalidate();
                }

            }
            break;
        }
        // Every event is consumed, so the later events of the same gesture keep arriving here.
        return true;
    }
   
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        // Each slot is the height divided evenly, as in the touch mapping; letters are drawn on
        // their slot's bottom baseline.
        final int singleHeight = viewHeight / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.parseColor("#c6c6c6"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // These settings are reapplied on every pass because paint.reset at the end of the
            // loop clears them.
            paint.setTextSize(30);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            final float xPos = viewWidth / 2- paint.measureText(LETTERS[i]) / 2;
            // For example, with singleHeight 20, letter 0 has its baseline at 20 and letter 1 at
            // 40.
            final float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    private OnTouchingLetterChangedListener listener;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

   
    /**
     * Optional overlay that shows the touched letter; a null value turns it off.
     */
    public void setTextView(TextView overlayText) {
        this.overlayText = overlayText;
    }

	public interface OnTouchingLetterChangedListener {
		void onLetterChanged(String letter);
	}
}
