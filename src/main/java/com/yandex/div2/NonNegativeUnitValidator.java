/*
 * Checks a boxed number against a rule selected by an integer code fixed at construction. Most
 * codes accept any long of zero or more; codes 6, 12, 14, 20, 25 and 26 need a strictly positive
 * long. Codes 3 and 22 accept a double in [0, 1], code 18 accepts a double above 0 up to 1, and
 * every unmatched code accepts a long from 1 to 100. The result flag starts false and is set only
 * when the chosen rule passes.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class NonNegativeUnitValidator implements ValueValidator {
    /**
     * Values 0 to 28 select named branches; any other value, including negatives, falls to the
     * 1-to-100 default.
     */
    public final int variant;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Stays false unless the rule passes, so each branch that skips the assignment and breaks
        // reports a rejection through the single return.
        boolean valid = false;
        // Each branch reads its parser's static field, which initializes that parser class.
        switch (this.variant) {
            case 0: {
                // As in every long branch, the cast and unboxing throw for a null or non-Long
                // input before any range test runs, instead of returning false.
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsTabTitleStyleJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 1: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTabsTabTitleStyleJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 2: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextImageJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 3: {
                // Double branches need a Double, and a boxed Long here throws a
                // ClassCastException. 0.0 and 1.0 are accepted, while NaN fails both comparisons
                // and is rejected.
                double doubleValue = ((Double) obj).doubleValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 4: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 6: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                // Strict test: 1 passes, but 0 and negatives fail, unlike the neighbouring
                // branches, which admit 0.
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 7: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 8: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 9: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                // Zero-or-more, like codes 7 to 11: 0 and 5 pass, -1 fails.
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 10: {
                long longValue = ((Long) obj).longValue();
                DivAnimation defaultAnimation = DivTextJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                NonNegativeUnitValidator validator = DivTextRangeBorderJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 12: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                // Strictly positive, while code 13 just below accepts 0. A value of 0 is rejected
                // here but accepted there, so swapping the two codes changes which inputs pass.
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 13: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 14: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                // Strictly positive again: 0 fails and 1 passes, between two zero-or-more
                // branches.
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 15: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 16: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 17: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTextRangeJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 18: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivTextRangeMaskParticlesJsonParser.a;
                // Lower bound exclusive: 0.0 fails, 0.001 and 1.0 pass, and 1.5 fails. Codes 3 and
                // 22 differ only in also admitting 0.0.
                if (0.0d < doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 19: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTimerJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 20: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTimerJsonParser.a;
                // Positive only: 0 is rejected and 1 accepted, while code 19 above admits 0.
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 21: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivTooltipJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 22: {
                double doubleValue = ((Double) obj).doubleValue();
                Expression.ConstantExpression defaultValue = DivVideoJsonParser.a;
                // Closed range for a Double input: 0.5 passes and 1.01 fails.
                if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            }
            case 23: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivVideoJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 24: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivVideoJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 25: {
                long longValue = ((Long) obj).longValue();
                NonNegativeUnitValidator validator = DivVideoSourceResolutionJsonParser.a;
                // Codes 25 and 26 share the strictly positive rule, so 0 fails and 1 passes for
                // either.
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 26: {
                long longValue = ((Long) obj).longValue();
                NonNegativeUnitValidator validator = DivVideoSourceResolutionJsonParser.a;
                if (longValue > 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 27: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivVisibilityActionJsonParser.a;
                // Codes 27 and 28 admit 0 and reject -1, unlike the default right after, which
                // starts at 1.
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            case 28: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivVisibilityActionJsonParser.a;
                if (longValue >= 0) {
                    valid = true;
                    break;
                }
                break;
            }
            default: {
                long longValue = ((Long) obj).longValue();
                Expression.ConstantExpression defaultValue = DivVisibilityActionJsonParser.a;
                // Both bounds are inclusive: 1 and 100 pass, 0 and 101 fail. A code such as 29 or
                // -1 lands here as well.
                if (1 <= longValue && longValue <= 100) {
                    valid = true;
                    break;
                }
                break;
            }
        }
        // Every case breaks out of the switch rather than returning, so this flag carries the
        // outcome of whichever rule ran.
        return valid;
    }

    /**
     * Any int is accepted; an unmatched code is not rejected here but quietly gets the default
     * 1-to-100 range.
     */
    public NonNegativeUnitValidator(int variant) {
        this.variant = variant;
    }
}
