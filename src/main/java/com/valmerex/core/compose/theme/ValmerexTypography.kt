package com.valmerex.core.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Typography tokens for the ValmeRex design system.
 *
 * A custom typography system designed to provide a clear, hierarchical structure
 * for text in the UI.
 *
 * This single data class holds all the different text styles used in the design system,
 * from large headlines to small captions. All styles share the same font family.
 *
 * @param titleXLargeRegular Extra large, regular weight text.
 * @param titleXLargeBold Extra large, bold text.
 * @param titleLargeRegular Large, regular weight text.
 * @param titleLargeBold Large, bold text.
 * @param titleMediumRegular Medium, regular weight text.
 * @param titleMediumBold Medium, bold text.
 * @param titleSmallRegular Small, regular weight text.
 * @param titleSmallBold Small, bold text.
 * @param textLarge Large, regular text.
 * @param textLargeRegular Large, regular weight text.
 * @param textLargeBold Large, bold text.
 * @param textLargeSemiBold Large, semi-bold text.
 * @param textSmallRegular Small, regular text.
 * @param textSmallBold Small, bold text.
 * @param textSmallSemiBold Small, semi-bold text.
 * @param textXSmallRegular Extra small, regular text.
 * @param textXSmallBold Extra small, bold text.
 * @param textXSmallSemiBold Extra small, semi-bold text.
 * @param textVerySmallRegular Very small, regular text.
 * @param textVerySmallBold Very small, bold text.
 *
 * The names the screens use (h1 … captionSmallBold) stand for these tokens, in the same order.
 */
data class ValmerexTypography(
    val titleXLargeRegular: TextStyle,
    val titleXLargeBold: TextStyle,
    val titleLargeRegular: TextStyle,
    val titleLargeBold: TextStyle,
    val titleMediumRegular: TextStyle,
    val titleMediumBold: TextStyle,
    val titleSmallRegular: TextStyle,
    val titleSmallBold: TextStyle,
    val textLarge: TextStyle,
    val textLargeRegular: TextStyle,
    val textLargeBold: TextStyle,
    val textLargeSemiBold: TextStyle,
    val textSmallRegular: TextStyle,
    val textSmallBold:TextStyle,
    val textSmallSemiBold: TextStyle,
    val textXSmallRegular: TextStyle,
    val textXSmallBold:TextStyle,
    val textXSmallSemiBold: TextStyle,
    val textVerySmallRegular: TextStyle,
    val textVerySmallBold: TextStyle
) {
    /**
     * These aliases are getters, not constructor properties, so they take no part in equals,
     * hashCode, toString, copy or destructuring. They always follow the token they point to:
     * copy(titleXLargeRegular = x).h1 returns x.
     */
    val h1: TextStyle get() = titleXLargeRegular
    val h1Bold: TextStyle get() = titleXLargeBold
    val h2: TextStyle get() = titleLargeRegular
    val h2Bold: TextStyle get() = titleLargeBold
    val h3: TextStyle get() = titleMediumRegular
    val h3Bold: TextStyle get() = titleMediumBold
    /**
     * Each heading level has a regular and a bold alias: h1 is 34sp, h2 24sp, h3 20sp and
     * subtitle1 18sp.
     */
    val subtitle1: TextStyle get() = titleSmallRegular
    val subtitle1Bold: TextStyle get() = titleSmallBold
    /**
     * subtitle2 reads textLarge, not textLargeRegular. The default builds both as Normal weight at
     * 16sp, so subtitle2 and body1 look the same, but each can be changed on its own.
     */
    val subtitle2: TextStyle get() = textLarge
    /**
     * The body and caption groups add a SemiBold alias that the title groups lack: body1 is 16sp,
     * body2 14sp and caption 12sp.
     */
    val body1: TextStyle get() = textLargeRegular
    val body1Bold: TextStyle get() = textLargeBold
    val body1SemiBold: TextStyle get() = textLargeSemiBold
    val body2: TextStyle get() = textSmallRegular
    val body2Bold: TextStyle get() = textSmallBold
    val body2SemiBold: TextStyle get() = textSmallSemiBold
    val caption: TextStyle get() = textXSmallRegular
    val captionBold: TextStyle get() = textXSmallBold
    val captionSemiBold: TextStyle get() = textXSmallSemiBold
    /**
     * The 10sp tier has only regular and bold, so there is no captionSmallSemiBold.
     */
    val captionSmall: TextStyle get() = textVerySmallRegular
    val captionSmallBold: TextStyle get() = textVerySmallBold
}

/**
 * Provides the [ValmerexTypography] to the composition tree.
 */
val LocalCustomTypography = staticCompositionLocalOf {
    // Read once so all twenty styles share one font family; changing it here changes every style.
    val fontFamilyToUse = sfProDisplayFontFamily
    // This block builds the default used when no provider supplies a typography value. Because the
    // local is static, providing a different value recomposes the whole subtree under the
    // provider, not only the readers. Every style turns off includeFontPadding, so Android adds no
    // extra space above and below the text. Layout heights then follow the font's own line
    // metrics, so a new style should set it the same way.
    ValmerexTypography(
        titleXLargeRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 34.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleXLargeBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 34.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleLargeRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 24.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleLargeBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleMediumRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleMediumBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleSmallRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        titleSmallBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textLarge = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textLargeRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textLargeBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textLargeSemiBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textSmallRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textSmallBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textSmallSemiBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textXSmallRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textXSmallBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textXSmallSemiBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textVerySmallRegular = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textVerySmallBold = TextStyle(
            fontFamily = fontFamilyToUse,
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
    )}
