// Stand-in for the maker's private feature module com.fwlst.module_hp_tool (not published): its
// ruler screen, a title over a ruler in centimetres drawn to the display's real size.
package com.fwlst.module_hp_tool.activity

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class HpGongJuRulerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            text = "尺子"
            textSize = 18f
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(title, LinearLayout.LayoutParams(-1, -2))
            addView(RulerView(this@HpGongJuRulerActivity), LinearLayout.LayoutParams(-1, -1))
        })
    }

    /** Millimetre ticks along the top edge, longer at 5 mm, numbered at each centimetre. */
    private class RulerView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            strokeWidth = 2f
            textSize = 28f
            textAlign = Paint.Align.CENTER
        }

        override fun onDraw(canvas: Canvas) {
            val pxPerMm = resources.displayMetrics.xdpi / 25.4f
            var mm = 0
            while (mm * pxPerMm <= width) {
                val x = mm * pxPerMm
                val length = if (mm % 10 == 0) 5 * pxPerMm else if (mm % 5 == 0) 3.5f * pxPerMm else 2 * pxPerMm
                canvas.drawLine(x, 0f, x, length, paint)
                if (mm % 10 == 0) canvas.drawText((mm / 10).toString(), x, length + paint.textSize, paint)
                mm++
            }
        }
    }
}
