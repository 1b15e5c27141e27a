/*
 * A custom View that keeps a list of text sticker items, draws them in the order they were added
 * and routes touch gestures to them. At most one item is current: it shows its frame and is the
 * only target of the colour, stroke, size and text setters. On a press, items are hit-tested for
 * delete, rotate or move, and the first hit sets the gesture state. Later move events then
 * translate or rotate-and-scale the current item by the finger's delta. Listeners hear about focus
 * changes and about deletions made through the delete handle.
 */
package com.zaltabex.lutfilter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zaltabex.lutfilter.eitity.TextStickerItem;
import com.zaltabex.lutfilter.enums.FontEnum;

import java.util.ArrayList;
import java.util.List;

public class TextStickerView extends View {
    /**
     * Gesture states: set on ACTION_DOWN by the hit test, read by ACTION_MOVE, and set back to
     * idle on up or cancel.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_MOVE = 1;
    private static final int STATE_ROTATE = 2;

    private static final String TAG ="TextStickerView" ;

    /**
     * Last pointer position, so each move event applies only the delta since the previous event;
     * moving from (100,50) to (104,47) translates by (4,-3), then stores (104,47).
     */
    private float lastX, lastY;
    private int state;
    private List<TextStickerItem> items = new ArrayList<>();
    /**
     * Selected item, or null; only it shows a frame and receives the style setters.
     */
    private TextStickerItem currentItem;

    private CurrentItemDeleteListener currentItemDeleteListener;

    public TextStickerView(Context context) {
        super(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Appends a new item, which draws above earlier ones, and makes it current, hiding the
     * previous item's frame so one frame shows.
     */
    public void setText(String text) {
        TextStickerItem item = new TextStickerItem(getContext(), text, this);
        items.add(item);
        if (currentItem != null) {
            currentItem.setEnableFrame(false);
        }
        currentItem = item;
        invalidate();
    }
    public void setText(String text, FontEnum fontEnum,int textColor) {
        TextStickerItem item = new TextStickerItem(getContext(), text, this,fontEnum,textColor);
        items.add(item);
        if (currentItem != null) {
            currentItem.setEnableFrame(false);
        }
        currentItem = item;
        invalidate();
    }

    public void setTextColor(int textColor){
        if (currentItem != null) {
            currentItem.setTextColor(textColor);
            invalidate();
        }
    }

    public void setStroke(boolean isStroke){
        if (currentItem != null) {
            currentItem.setStroke(isStroke);
            invalidate();
        }
    }

    public void setStrokeWidth(int strokeWidth){
        if (currentItem != null) {
            currentItem.setStrokeWidth(getContext(),strokeWidth);
            invalidate();
        }
    }

    public void setTextSize(int textSize){
        if (currentItem != null) {
            currentItem.setTextSize(getContext(),textSize);
            invalidate();
        }
    }

    /**
     * Hides the frame but keeps the item current, so the setters still apply to it; nothing calls
     * invalidate here, so the change appears on the next redraw.
     */
    public void cancelFrame(){
        if (currentItem != null) {
            currentItem.setEnableFrame(false);
        }
    }

    /**
     * Empty text removes the current item and clears the selection; other text replaces its
     * content. With no current item, the text goes to setText as a new item.
     */
    public void updateCurrentItem(String text){
        if (currentItem != null) {
            if (text.isEmpty()) {
                currentItem.setEnableFrame(false);
                items.remove(currentItem);
                currentItem=null;
            } else {
                currentItem.setText(text,this);
            }
            invalidate();
        } else {
            setText(text);
        }
    }

    public TextStickerItem getCurrentItem() {
        return currentItem;
    }

    /**
     * Same flow as the plain-text overload, but the replacement or new item also takes the font
     * and colour.
     */
    public void updateCurrentItem(String text, FontEnum fontEnum, int textColor){
        if (currentItem != null) {
            if (text.isEmpty()) {
                currentItem.setEnableFrame(false);
                items.remove(currentItem);
                currentItem=null;
            } else {
                currentItem.setText(text,this,fontEnum,textColor);
            }
            invalidate();
        } else {
            setText(text,fontEnum,textColor);
        }
    }

    /**
     * An index outside the list is ignored. No invalidate is called, so the caller must trigger a
     * redraw.
     */
    public void updateTextStickerItem(int i,String text,FontEnum fontEnum,int color){
        if(!items.isEmpty() && i>=0 && i<items.size()){
            TextStickerItem textStickerItem=items.get(i);
            textStickerItem.setText(text,this,fontEnum,color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextStickerItem item : items) {
            item.onDraw(canvas);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling drops the selection, so no frame is drawn while touches are ignored; enabling
        // again does not restore it.
        super.setEnabled(enabled);
        if (!enabled) {
            if (currentItem != null) {
                currentItem.setEnableFrame(false);
                currentItem = null;
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled the view consumes nothing itself and leaves the event to default View
        // handling.
        if (!isEnabled())
            return super.onTouchEvent(event);

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Items are tested in list order and the first hit wins. Where items overlap, the
                // earliest-added one takes the press even though the latest is drawn on top. For
                // each item the delete test comes before rotate and move.
                for (TextStickerItem item : items) {
                    if (item.isDelete(x, y)) {
                        Log.d(TAG,"onTouchEvent —> isDelete");
                        // The removal inside the for-each is followed at once by a return, so the
                        // iterator is never advanced after the list changes.
                        items.remove(item);

                        if (currentItem == item) {
                            currentItem = null;
                        }
                        if(currentItemDeleteListener!=null){
                            currentItemDeleteListener.onDelete();
                        }
                        invalidate();
                        return true;
                    }
                    // A rotate hit selects the item without calling the focus listener, unlike a
                    // move hit.
                    if (item.isRotate(x, y)) {
                        Log.d(TAG,"onTouchEvent —> isRotate");
                        if (currentItem != null) {
                            currentItem.setEnableFrame(false);
                        }
                        currentItem = item;
                        item.setEnableFrame(true);
                        state = STATE_ROTATE;
                        lastX = x;
                        lastY = y;
                        return true;
                    }
                    if (item.isMove(x, y)) {
                        Log.d(TAG,"onTouchEvent —> isMove");
                        if (currentItem != null) {
                            currentItem.setEnableFrame(false);
                        }
                        currentItem = item;
                        currentItem.setEnableFrame(true);
                        if (currentItemFocusListener != null) {
                            currentItemFocusListener.onFocus(true, currentItem);
                        }
                        state = STATE_MOVE;
                        lastX = x;
                        lastY = y;
                        return true;
                    }
                }
                //如果当前的编辑框存在且没有进入平移/缩放和旋转的点击事件时判定为点击空白处。
                if (state == STATE_IDLE) {
                    if (currentItem != null) {
                        currentItem.setEnableFrame(false);
                        currentItem = null;
                        invalidate();
                        if (currentItemFocusListener != null) {
                            // currentItem was cleared just above, so the listener receives null as
                            // the item here.
                            currentItemFocusListener.onFocus(false, currentItem);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                final float dx = x - lastX;
                final float dy = y - lastY;
                switch (state) {
                    case STATE_MOVE:
                        if (currentItem != null) {
                            currentItem.translate(dx, dy);
                            invalidate();
                        }
                        lastX = x;
                        lastY = y;
                        // While dragging, the listener is told focus is lost on every move event;
                        // focus is reported again on release.
                        if (currentItemFocusListener != null) {
                            currentItemFocusListener.onFocus(false, currentItem);
                        }
                        return true;
                    // The raw finger delta goes to rotateAndScale; how it becomes an angle and
                    // scale is left to the item.
                    case STATE_ROTATE:
                        if (currentItem != null) {
                            currentItem.rotateAndScale(dx, dy);
                            invalidate();
                        }
                        lastX = x;
                        lastY = y;
                        return true;
                }
                // In the idle state, move events are not consumed here.
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A drag ends by restoring the frame and reporting focus. A rotate ends without a
                // focus callback, and its frame stays on from the press.
                if (state == STATE_MOVE) {
                    currentItem.setEnableFrame(true);
                    if (currentItemFocusListener != null) {
                        currentItemFocusListener.onFocus(true, currentItem);
                    }
                }
                state = STATE_IDLE;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the live list, so a caller's changes affect what is drawn, though they do not
     * trigger a redraw.
     */
    public List<TextStickerItem> getItems() {
        return items;
    }

    /**
     * hasFocus is true with the item when a move press selects it or a drag ends. It is false with
     * the dragged item during drag moves, and false with null on a blank tap.
     */
    public interface CurrentItemFocusListener{
        public void onFocus(boolean hasFocus, TextStickerItem item);
    }
    /**
     * Fired only when the delete handle removes an item; removals through updateCurrentItem or
     * reset do not call it.
     */
    public interface CurrentItemDeleteListener{
        public void onDelete();
    }

    private CurrentItemFocusListener currentItemFocusListener;


    public void setCurrentItemFocusListener(CurrentItemFocusListener currentItemFocusListener) {
        this.currentItemFocusListener = currentItemFocusListener;
    }

    public void setCurrentItemDeleteListener(CurrentItemDeleteListener currentItemDeleteListener) {
        this.currentItemDeleteListener = currentItemDeleteListener;
    }

    /**
     * Clears every item and the selection without notifying either listener.
     */
    public void reset(){
        items.clear();
        if (currentItem != null) {
            currentItem.setEnableFrame(false);
            currentItem=null;
        }
        invalidate();
    }
}
