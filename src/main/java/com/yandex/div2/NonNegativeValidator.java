/*
 * Validates a boxed number against a range picked by a code fixed at construction, for use through
 * the ValueValidator interface. Most long branches accept zero or more, while codes 0, 14 and 18
 * need a strictly positive long. Codes 3, 6, 10, 15, 20 and 23 accept a double in [0, 1], and code
 * 19 any double of zero or more. Codes outside 0 to 28 use the zero-or-more default. The long
 * branches test the failing side first and break with the flag still false, setting it only in the
 * else arm.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class NonNegativeValidator implements ValueValidator {
    /**
     * Because the default applies the same zero-or-more rule as most named long codes, an unknown
     * code still accepts 0 and rejects -1.
     */
    public final int variant;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Starts false, so every early break means rejected.
        boolean valid = false;
        // Each branch reads its parser's static field, which initializes that parser class.
        switch (this.variant) {
            case 0: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSelectJsonParser.a;
                // Rejects 0 as well as negatives: 0 fails and 1 passes. The break in the if arm is
                // the rejection path.
                if (longValue <= 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 1: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSelectJsonParser.a;
                // The at-least-zero rule in inverted form: a negative value breaks out with the
                // flag false, and 0 and up reach the else arm.
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 2: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSelectJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 3: {
                // Requires a Double; a boxed Long throws a ClassCastException. NaN fails both
                // comparisons and is rejected, while 0.0 and 1.0 pass.
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation defaultAnimation = DivSeparatorJsonParser.a;
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 4: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivSeparatorJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivSeparatorJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 6: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivShadowJsonParser.a;
                // Same closed range as code 3: 0.25 passes and -0.1 fails.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 7: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivShadowJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 8: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSlideTransitionJsonParser.a;
                // Codes 7, 8 and 9 all admit 0 and reject negatives, so -3 fails and 0 passes for
                // each.
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 9: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSlideTransitionJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 10: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivSliderJsonParser.a;
                // Closed unit range again: 1.0 passes and 1.0001 fails.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSliderJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSliderJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSliderTextStyleJsonParser.a;
                // Zero-or-more, in contrast with code 14 right after it: 0 passes here but fails
                // there.
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSliderTextStyleJsonParser.a;
                // Strictly positive: 0 is rejected and 1 accepted.
                if (longValue <= 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 15: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivStateJsonParser.a;
                // Both ends are inclusive, so 0.0 and 1.0 pass, while NaN and 1.5 fail.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 16: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivStateJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 17: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivStateJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 18: {
                long longValue = ((Long) obj).longValue();
                DivFixedSize defaultSize = DivStretchIndicatorItemPlacementJsonParser.a;
                // Strictly positive long: 0 fails and 1 passes.
                if (longValue <= 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 19: {
                double doubleValue = ((Double) obj).doubleValue();
                DivStrokeStyle.Solid defaultStyle = DivStrokeJsonParser.a;
                // Only a lower bound: 0.0, 2.5 and positive infinity pass. NaN and -0.5 fail,
                // because any comparison with NaN is false.
                if (doubleValue >= 0.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 20: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivSwitchJsonParser.a;
                // Same [0, 1] rule as codes 3, 6, 10, 15 and 23: 0.75 passes and 2.0 fails.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 21: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSwitchJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 22: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivSwitchJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 23: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivTabsJsonParser.a;
                // A Long here throws a ClassCastException before the range test.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 24: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 25: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsJsonParser.a;
                // Codes 24 to 26 share the zero-or-more rule: 0 and 10 pass, -1 fails.
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 26: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 27: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsTabTitleStyleJsonParser.a;
                // Codes 27, 28 and the default apply the same test and touch the same parser
                // class.
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            case 28: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsTabTitleStyleJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
            default: {
                // Reached by any code outside 0 to 28, including negatives, with the zero-or-more
                // rule.
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsTabTitleStyleJsonParser.a;
                if (longValue < 0) {
                    break;
                } else {
                    valid = true;
                    break;
                }
            }
        }
        // The single exit reports the flag left by whichever branch ran.
        return valid;
    }

    /**
     * No check is made on the code; an out-of-range value simply selects the default branch.
     */
    public NonNegativeValidator(int variant) {
        this.variant = variant;
    }
}
