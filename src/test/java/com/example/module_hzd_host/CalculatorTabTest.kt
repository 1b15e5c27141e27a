/*
 * Drives the calculator tab through its buttons and checks the input and result lines, then tests
 * CalculatorInput on its own: format(evaluate(...)) for the arithmetic rules, and append,
 * operator, negate, delete and equal for entry editing. Every UI test starts from
 * ProgramStart.launch and ToolsTabTest.selectTab, so it goes through the real launcher.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.example.module_hzd_host.activity.jsq.calculator.ScientificCalculatorActivity
import com.example.module_hzd_host.activity.jsq.service.CalculatorInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calculator tab: the standard calculator, the scientific one behind its transform button, and their rules. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTabTest {

    /**
     * Clicks the views in the given order; a missing id fails the test at the !! instead of being
     * skipped.
     */
    private fun Activity.press(vararg ids: Int) = ids.forEach { findViewById<android.view.View>(it)!!.performClick() }
    private fun Activity.input() = findViewById<TextView>(R.id.show_input_tv)!!.text.toString()
    private fun Activity.result() = findViewById<TextView>(R.id.show_result_tv)!!.text.toString()

    /**
     * Position 2 is the third tab of the launcher's TabLayout.
     */
    private fun calculatorTab(): Activity = ProgramStart.launch().also { ToolsTabTest.selectTab(it, 2) }

    @Test
    fun standardCalculatorComputesAndShowsErrorsOnTheResultLine() {
        val main = calculatorTab()
        // Multiplication binds first: 12+3×4 is 12+12, so the result is 24.
        main.press(R.id.one_btn, R.id.two_btn, R.id.add_btn, R.id.three_btn, R.id.multiply_btn, R.id.four_btn, R.id.equal_btn)
        assertEquals("12+3×4", main.input())
        assertEquals("24", main.result())
        // An operator pressed right after equals continues from the result, so the input reads
        // 24÷0.
        main.press(R.id.divide_btn, R.id.zero_btn, R.id.equal_btn)
        assertEquals("24÷0", main.input())
        assertEquals("不能除以0", main.result())
        // Clearing and then pressing equals on an empty entry gives the general error text, not a
        // crash.
        main.press(R.id.c_btn, R.id.equal_btn)
        assertEquals("错误", main.result())
        // res_btn turns 5.5 into -5.5 and del removes the 2, so the entry is -5.5-1 and the result
        // is -6.5.
        main.press(R.id.c_btn, R.id.five_btn, R.id.point_btn, R.id.five_btn, R.id.res_btn, R.id.sub_btn, R.id.two_btn, R.id.del_btn, R.id.one_btn, R.id.equal_btn)
        assertEquals("-5.5-1", main.input())
        assertEquals("-6.5", main.result())
    }

    @Test
    fun transformReachesTheScientificCalculatorAndBack() {
        val main = calculatorTab()
        main.press(R.id.transform_btn)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ScientificCalculatorActivity::class.java.name, intent.component!!.className)
        // The scientific screen is built from the very intent the tab sent, as Android would start
        // it.
        val sci = Robolectric.buildActivity(ScientificCalculatorActivity::class.java, intent).setup().get()
        // Angles are in degrees: sin(30) is 0.5 and 2^(1+2) is 8, giving 8.5; the sin button
        // enters sin( itself, so only the closing bracket is pressed.
        sci.press(R.id.sin_btn, R.id.three_btn, R.id.zero_btn, R.id.rightBracket_btn, R.id.add_btn, R.id.two_btn, R.id.power_btn,
            R.id.leftBracket_btn, R.id.one_btn, R.id.add_btn, R.id.two_btn, R.id.rightBracket_btn, R.id.equal_btn)
        assertEquals("sin(30)+2^(1+2)", sci.input())
        assertEquals("8.5", sci.result())
        // anti_btn switches the sin label to its inverse; once one inverse function has been
        // entered, the label is back to sin, as the check after equals shows.
        sci.press(R.id.anti_btn)
        assertEquals("sin⁻¹", sci.findViewById<TextView>(R.id.sin_btn)!!.text.toString())
        sci.press(R.id.sin_btn, R.id.one_btn, R.id.rightBracket_btn, R.id.equal_btn)
        assertEquals("asin(1)", sci.input())
        assertEquals("90", sci.result())
        assertEquals("sin", sci.findViewById<TextView>(R.id.sin_btn)!!.text.toString())
        // An unclosed bracket gives the general error text.
        sci.press(R.id.c_btn, R.id.leftBracket_btn, R.id.two_btn, R.id.equal_btn)
        assertEquals("错误", sci.result())
        // Here the transform button finishes the scientific screen; idling the looper lets the
        // finish run through.
        sci.press(R.id.transform_btn)
        assertTrue(sci.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun evaluationRules() {
        // Each entry maps an expression to its expected text, and the expression is the assertion
        // message, so a failure names it. Cases cover precedence, left-associative - and ÷,
        // right-associative ^ (2^3^2 = 2^9 = 512), unary minus below ^ (-2^2 = -4), implicit
        // multiplication (2π, 2(3+1)), trigonometry in degrees, and formatting to 12 significant
        // digits, with exponent form for 10^20.
        mapOf(
            "2+3×4" to "14", "(2+3)×4" to "20", "10-4-3" to "3", "8÷4÷2" to "1", "-2^2" to "-4", "2^3^2" to "512",
            "2^-1" to "0.5", "4^(-1)" to "0.25", "50%×8" to "4", "5!" to "120", "0!" to "1", "2π" to "6.28318530718",
            "√(16)+ln(e)" to "5", "√9" to "3", "log(1000)" to "3", "sin(30)" to "0.5", "cos(90)" to "0", "sin(180)" to "0",
            "tan(45)" to "1", "acos(0)" to "90", "atan(1)" to "45", "e^(0)" to "1", "10^(3)" to "1000",
            "0.1+0.2" to "0.3", "1÷3" to "0.333333333333", "2(3+1)" to "8", "10^(20)" to "1E+20",
        ).forEach { (expression, expected) ->
            assertEquals(expression, expected, CalculatorInput.format(CalculatorInput.evaluate(expression)))
        }
    }

    @Test
    fun wrongEntriesGiveAnErrorNotACrash() {
        // Every case goes through append and equal instead of evaluate, so the result line holds
        // the text. A zero divisor gives the divide-by-zero text even when a bracket produces the
        // zero. All other bad input, from unbalanced brackets to non-integer factorials and
        // out-of-domain functions, gives the general error.
        mapOf(
            "1÷0" to "不能除以0", "5÷(2-2)" to "不能除以0", "(1+2" to "错误", "" to "错误", "1+" to "错误", "2)" to "错误",
            "3.5!" to "错误", "(-1)!" to "错误", "tan(90)" to "错误", "ln(0)" to "错误", "√(-4)" to "错误", "1..2" to "错误",
            "foo(1)" to "错误", "asin(2)" to "错误", "200!" to "错误",
        ).forEach { (expression, expected) ->
            val input = CalculatorInput()
            input.append(expression)
            input.equal()
            assertEquals(expression, expected, input.result)
        }
    }

    @Test
    fun entryEditing() {
        val input = CalculatorInput()
        input.append("2")
        input.operator("×")
        input.append("sin(")
        // delete removes the whole sin( token in one step, leaving 2×.
        input.delete()
        assertEquals("2×", input.input)
        input.append("3")
        // negate toggles the sign of the last number only, and a second call undoes it.
        input.negate()
        assertEquals("2×-3", input.input)
        input.negate()
        assertEquals("2×3", input.input)
        input.equal()
        // An operator right after equals continues from the result 6.
        input.operator("+")
        input.append("1")
        assertEquals("6+1", input.input)
        input.equal()
        // A digit right after equals starts a new entry and empties the result line.
        input.append("9")
        assertEquals("9", input.input)
        assertEquals("", input.result)
    }
}
