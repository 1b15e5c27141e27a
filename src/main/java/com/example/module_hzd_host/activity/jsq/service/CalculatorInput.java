/*
 * Keeps the entry in a StringBuilder that the keys append to, and a result string that only equal
 * writes. The evaluated flag is set by equal and cleared by every other edit. It decides whether
 * the next key starts over, as append does, or continues from the result, as operator does. equal
 * hands the text to evaluate, a recursive-descent Parser with one method per precedence level:
 * expression handles + and -, term handles ×, ÷ and implied products, unary handles signs and ^,
 * postfix handles ! and %, and primary handles numbers, brackets, constants and functions. Errors
 * travel as exceptions that equal turns into the two error texts.
 */
package com.example.module_hzd_host.activity.jsq.service;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The entry line and result line that both calculators share, and the evaluation of the entry.
 * Angles are in degrees. A wrong entry (division by zero, a bracket left open, nothing entered)
 * puts an error text on the result line.
 */
public class CalculatorInput {
    static final String ERROR = "错误";
    /**
     * This text is also the exception message that term throws, which equal matches to choose
     * which text to show.
     */
    static final String DIVIDE_BY_ZERO = "不能除以0";
    /**
     * asin( comes before sin( and the others, so an entry ending in asin( loses the whole name
     * rather than only sin(.
     */
    private static final String[] FUNCTIONS = {"asin(", "acos(", "atan(", "sin(", "cos(", "tan(", "ln(", "log(", "√("};

    private final StringBuilder input = new StringBuilder();
    private String result = "";
    private boolean evaluated;

    public String getInput() {
        return input.toString();
    }

    public String getResult() {
        return result;
    }

    public void clear() {
        input.setLength(0);
        result = "";
        evaluated = false;
    }

    /** Removes the last entry: a whole function name with its bracket, or one character. */
    public void delete() {
        evaluated = false;
        // For example, 12+sin( becomes 12+.
        for (String function : FUNCTIONS) {
            if (input.toString().endsWith(function)) {
                input.setLength(input.length() - function.length());
                return;
            }
        }
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
        }
    }

    /** A number part, constant, bracket or function: after a result it starts a new entry. */
    public void append(String text) {
        if (evaluated) {
            // After 2+3 gives 5, pressing 7 starts the new entry 7.
            clear();
        }
        input.append(text);
    }

    /** An operator: after a result it goes on from that result. */
    public void operator(String op) {
        if (evaluated) {
            evaluated = false;
            // An error text is not a number, so after 错误 the operator is appended to the old
            // entry; after a result of 5, × gives the entry 5×.
            if (isNumber(result)) {
                input.setLength(0);
                input.append(result);
            }
        }
        input.append(op);
    }

    /** Changes the sign of the last number of the entry. */
    public void negate() {
        evaluated = false;
        int start = input.length();
        // This walks back over the last run of digits and points, so in 12+3.5 start stops at 3.
        while (start > 0 && (Character.isDigit(input.charAt(start - 1)) || input.charAt(start - 1) == '.')) {
            start--;
        }
        // When the entry is empty or ends in an operator or bracket, nothing changes.
        if (start == input.length()) {
            return;
        }
        // A minus is a sign only at the start or after an operator or (; in 5-3 it is subtraction,
        // so another minus is inserted to give 5--3, which unary reads as 5-(-3) = 8.
        boolean unaryMinus = start > 0 && input.charAt(start - 1) == '-'
                && (start == 1 || "+-×÷^(".indexOf(input.charAt(start - 2)) >= 0);
        if (unaryMinus) {
            input.deleteCharAt(start - 1);
        } else {
            input.insert(start, '-');
        }
    }

    public void equal() {
        try {
            result = format(evaluate(input.toString()));
        } catch (ArithmeticException e) {
            result = DIVIDE_BY_ZERO.equals(e.getMessage()) ? DIVIDE_BY_ZERO : ERROR;
        } catch (IllegalArgumentException e) {
            result = ERROR;
        }
        // This is set even on an error, so the next digit starts a fresh entry.
        evaluated = true;
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The value of an entry; throws ArithmeticException or IllegalArgumentException when wrong. */
    public static double evaluate(String expression) {
        Parser parser = new Parser(expression);
        double value = parser.expression();
        // The parser stops at the first character it cannot use, and anything left over makes the
        // entry wrong: for 2)+1 it stops at ).
        if (parser.pos < expression.length()) {
            throw new IllegalArgumentException("Unexpected " + expression.charAt(parser.pos));
        }
        // NaN, as from asin(2) or √(-1), and infinity, as from 10^400, throw without the divide
        // message, so they show 错误.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException("Out of range");
        }
        return value;
    }

    /** Twelve significant digits, plain unless very large or very small. */
    public static String format(double value) {
        // new BigDecimal(double) holds the binary value exactly, and rounding to 12 digits hides
        // its tail: 0.1+0.2 is 0.3000000000000000444… and prints 0.3.
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0";
        }
        double magnitude = Math.abs(value);
        // The result uses scientific form outside 1e-9 up to 1e15, so 1e20 prints 1E+20; inside
        // that range it is plain, so 1500 prints as 1500 rather than 1.5E+3.
        return magnitude >= 1e15 || magnitude < 1e-9 ? rounded.toString() : rounded.toPlainString();
    }

    private static final class Parser {
        private final String text;
        /**
         * This is the index of the next unread character, and evaluate reads it afterwards to find
         * leftovers.
         */
        int pos;

        Parser(String text) {
            this.text = text;
        }

        /**
         * c is consumed only when it comes next; no whitespace is skipped, so a space makes the
         * entry wrong.
         */
        private boolean eat(char c) {
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        /**
         * The loop makes these operators left-associative: 10-3-2 is (10-3)-2 = 5.
         */
        double expression() {
            double value = term();
            while (true) {
                if (eat('+')) {
                    value += term();
                } else if (eat('-')) {
                    value -= term();
                } else {
                    return value;
                }
            }
        }

        double term() {
            double value = unary();
            while (true) {
                // Both the key signs and the ASCII * and / are accepted.
                if (eat('×') || eat('*')) {
                    value *= unary();
                } else if (eat('÷') || eat('/')) {
                    double divisor = unary();
                    if (divisor == 0) {
                        throw new ArithmeticException(DIVIDE_BY_ZERO);
                    }
                    value /= divisor;
                } else if (pos < text.length() && startsPrimary(text.charAt(pos))) {
                    value *= unary();
                } else {
                    return value;
                }
            }
        }

        private boolean startsPrimary(char c) {
            // Any letter counts here, so an unknown name fails in primary rather than here.
            return Character.isDigit(c) || c == '.' || c == '(' || c == 'π' || c == '√' || Character.isLetter(c);
        }

        double unary() {
            if (eat('-')) {
                // Recursion lets signs stack, so --2 is 2; because the sign is taken before ^,
                // -2^2 is -(2^2) = -4.
                return -unary();
            }
            if (eat('+')) {
                return unary();
            }
            double base = postfix();
            // The exponent is parsed by unary, so ^ is right-associative (2^3^2 is 2^9 = 512) and
            // 2^-1 is accepted.
            return eat('^') ? Math.pow(base, unary()) : base;
        }

        double postfix() {
            double value = primary();
            while (true) {
                if (eat('!')) {
                    value = factorial(value);
                } else if (eat('%')) {
                    value /= 100;
                } else {
                    return value;
                }
            }
        }

        double primary() {
            if (pos >= text.length()) {
                throw new IllegalArgumentException("Missing operand");
            }
            char c = text.charAt(pos);
            if (eat('(')) {
                double value = expression();
                if (!eat(')')) {
                    throw new IllegalArgumentException("Unclosed bracket");
                }
                return value;
            }
            if (eat('π')) {
                return Math.PI;
            }
            if (eat('√')) {
                // √ takes only the next primary, so √4×2 is 2×2 = 4, while √(4×2) is about 2.83.
                return Math.sqrt(primary());
            }
            if (Character.isDigit(c) || c == '.') {
                int start = pos;
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                    pos++;
                }
                return Double.parseDouble(text.substring(start, pos));
            }
            int start = pos;
            // Character.isLetter accepts π, so the run stops at it explicitly: eπ reads e, then
            // term multiplies by π.
            while (pos < text.length() && Character.isLetter(text.charAt(pos)) && text.charAt(pos) != 'π') {
                pos++;
            }
            String name = text.substring(start, pos);
            // e needs no bracket; any other name must be followed by ( or it is unknown.
            if (name.equals("e")) {
                return Math.E;
            }
            if (!(text.startsWith("(", pos))) {
                throw new IllegalArgumentException("Unknown " + name);
            }
            // The argument is only the bracket's primary, so sin(30)+1 applies sin to 30 alone;
            // the bracket is parsed before the name is checked.
            double x = primary();
            switch (name) {
                case "sin": return trig(Math.sin(Math.toRadians(x)));
                case "cos": return trig(Math.cos(Math.toRadians(x)));
                case "tan":
                    // This throws only for odd multiples of 90, such as 90, 270 and -90; the
                    // remainder keeps the sign, hence the abs.
                    if (Math.abs(x % 180) == 90) {
                        throw new ArithmeticException("tan(90)");
                    }
                    return trig(Math.tan(Math.toRadians(x)));
                // Inverse functions answer in degrees; asin(2) gives NaN, which evaluate rejects.
                case "asin": return Math.toDegrees(Math.asin(x));
                case "acos": return Math.toDegrees(Math.acos(x));
                case "atan": return Math.toDegrees(Math.atan(x));
                // ln(0) gives negative infinity and the log of a negative number gives NaN, and
                // both end as 错误 in evaluate.
                case "ln": return Math.log(x);
                case "log": return Math.log10(x);
                default: throw new IllegalArgumentException("Unknown " + name);
            }
        }

        /** Drops the rounding noise of the degree conversion, so sin(180) is 0. */
        private static double trig(double value) {
            // This rounds to 12 decimal places, so cos(90), computed as about 6e-17, becomes 0
            // while 0.5 stays 0.5.
            return Math.rint(value * 1e12) / 1e12;
        }

        private static double factorial(double n) {
            // 170 is the largest n whose factorial fits a double, since 171! overflows; 3.5! and
            // (-1)! also throw.
            if (n < 0 || n != Math.rint(n) || n > 170) {
                throw new ArithmeticException("Factorial of " + n);
            }
            double value = 1;
            for (int i = 2; i <= n; i++) {
                value *= i;
            }
            return value;
        }
    }
}
