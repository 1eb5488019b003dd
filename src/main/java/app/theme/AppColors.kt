/*
 * Defines each colour once as a private base token and exposes many public aliases that point at
 * those tokens. Editing a token changes every role named after it at once, and no alias holds a
 * colour of its own. Where a capitalised alias has a lower-case twin, such as Accent and accent,
 * the capitalised getter gets a JvmName, because both would otherwise compile to the same getter
 * name. PATH_COLOR and HISTORY_PATH_COLOR are raw Longs because a const val cannot hold a Color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours: one dark palette (the base tokens below), and the names the screens use for
 * each role, each mapped onto a base token so that every screen draws from the same palette.
 */
object AppColors {
    // Screen and window background.
    private val BaseBackground = Color(0xFF10131A)
    // Cards, sheets, panels and menus.
    private val BaseSurface = Color(0xFF1B1F29)
    // Fields, list items, secondary buttons and tracks.
    private val BaseSurfaceVariant = Color(0xFF272C39)
    // Brand blue: primary buttons, links, selection and progress.
    private val BaseAccent = Color(0xFF42A0FF)
    // Cyan end of the brand gradient.
    private val BaseAccentEnd = Color(0xFF65F1F5)
    // Accent while pressed.
    private val BaseAccentPressed = Color(0xFF2F7FD1)
    // Translucent accent behind selected or highlighted items.
    private val BaseAccentSoft = Color(0x3342A0FF)
    // Content on accent-coloured fills.
    private val BaseWhite = Color.White
    // Opaque fill behind images.
    private val BaseBlack = Color.Black
    // Titles, body text and icons.
    private val BaseTextPrimary = Color(0xFFF2F4F8)
    // Captions, labels and secondary icons.
    private val BaseTextSecondary = Color(0xB3F2F4F8)
    // Hints and muted text.
    private val BaseTextTertiary = Color(0x80F2F4F8)
    // Disabled or inactive content.
    private val BaseTextDisabled = Color(0x61F2F4F8)
    // Outlines of buttons, fields and thumbnails.
    private val BaseBorder = Color(0x33F2F4F8)
    // Separators between rows.
    private val BaseDivider = Color(0x1FF2F4F8)
    // Errors and destructive actions.
    private val BaseError = Color(0xFFFF4B4B)
    // Background of error banners.
    private val BaseErrorSoft = Color(0x33FF4B4B)
    // Warnings, notices and highlighted stars.
    private val BaseWarning = Color(0xFFFFC300)
    // Background of warning banners.
    private val BaseWarningSoft = Color(0x33FFC300)
    // Snackbars.
    private val BaseSnackbarBackground = Color(0xFF2E3342)
    // Tooltips (light on the dark theme).
    private val BaseTooltipBackground = Color(0xFFE8ECF4)
    // Text on tooltips.
    private val BaseTooltipText = Color(0xFF10131A)
    // Dimming behind modal sheets.
    private val BaseScrim = Color(0x99000000)

    /** ARGB colour of the brush strokes being drawn on a mask (accent at half opacity). */
    const val PATH_COLOR: Long = 0x8042A0FF
    /** ARGB colour of the strokes restored from an earlier step of the edit history. */
    const val HISTORY_PATH_COLOR: Long = 0x8065F1F5

    /**
     * Accent group: every role from here down to GradientEnd resolves to opaque 0xFF42A0FF, so
     * buttons, links, sliders, the cursor and selection all share one blue. getUpperAccent keeps
     * Java access to Accent separate from accent's getter.
     */
    @get:JvmName("getUpperAccent")
    val Accent: Color = BaseAccent
    val accent: Color = BaseAccent
    val accentColor: Color = BaseAccent
    val accentTint: Color = BaseAccent
    val active: Color = BaseAccent
    /**
     * The getter is renamed for the same reason as Accent's: ButtonBackground and buttonBackground
     * would otherwise share one JVM getter name. Add such a JvmName whenever a capitalised twin of
     * an existing alias is added.
     */
    @get:JvmName("getUpperButtonBackground")
    val ButtonBackground: Color = BaseAccent
    val buttonBackground: Color = BaseAccent
    val buttonContainer: Color = BaseAccent
    val buttonPrimary: Color = BaseAccent
    val confirmButtonBackground: Color = BaseAccent
    val confirmColor: Color = BaseAccent
    val cursor: Color = BaseAccent
    @get:JvmName("getUpperGradientStart")
    val GradientStart: Color = BaseAccent
    val gradientStart: Color = BaseAccent
    val keywordText: Color = BaseAccent
    val linkText: Color = BaseAccent
    /**
     * LoadingDots has no lower-case twin (the lower-case role is loadingIndicator), so its getter
     * keeps the default name and needs no JvmName.
     */
    val LoadingDots: Color = BaseAccent
    val loadingIndicator: Color = BaseAccent
    /**
     * The player's play button reads this alias through PlayerColors, so its blue follows the
     * accent token.
     */
    val playButtonBackground: Color = BaseAccent
    @get:JvmName("getUpperPrimary")
    val Primary: Color = BaseAccent
    val primary: Color = BaseAccent
    val PrimaryButton: Color = BaseAccent
    val primaryButtonBackground: Color = BaseAccent
    val retryButton: Color = BaseAccent
    val sectionColor: Color = BaseAccent
    val selectedBorder: Color = BaseAccent
    val selectedItemText: Color = BaseAccent
    val selectedTint: Color = BaseAccent
    val sliderActive: Color = BaseAccent
    val SliderActiveTrack: Color = BaseAccent
    val sliderColor: Color = BaseAccent
    /**
     * The snackbar's action, link and accent fill all take the accent token, while the snackbar
     * background is a separate token further down.
     */
    val SnackbarAccentBackground: Color = BaseAccent
    val SnackbarAction: Color = BaseAccent
    val SnackbarLink: Color = BaseAccent
    val tabIndicator: Color = BaseAccent
    val textButton: Color = BaseAccent
    val textButtonColor: Color = BaseAccent
    /**
     * The cyan end token: GradientStart to GradientEnd runs from the accent to cyan, and secondary
     * reuses that cyan.
     */
    val GradientEnd: Color = BaseAccentEnd
    val secondary: Color = BaseAccentEnd
    /**
     * A darker accent for pressed states; it is opaque, unlike the soft accent below.
     */
    val pressedColor: Color = BaseAccentPressed
    /**
     * Soft accent 0x3342A0FF has alpha 0x33, which is 51 of 255 or about 20%, so it tints whatever
     * lies beneath instead of hiding it. TransparentBlue is the same value.
     */
    val HighlightBackground: Color = BaseAccentSoft
    val keywordBackground: Color = BaseAccentSoft
    val selectedBackground: Color = BaseAccentSoft
    val selectedItemBackground: Color = BaseAccentSoft
    val TransparentBlue: Color = BaseAccentSoft
    /**
     * Every background role is the opaque 0xFF10131A base, so statusBar and SplashBackground match
     * the screen behind them exactly.
     */
    @get:JvmName("getUpperBackground")
    val Background: Color = BaseBackground
    val background: Color = BaseBackground
    val backgroundColor: Color = BaseBackground
    @get:JvmName("getUpperCanvasBackground")
    val CanvasBackground: Color = BaseBackground
    val canvasBackground: Color = BaseBackground
    val ScreenBackground: Color = BaseBackground
    val SplashBackground: Color = BaseBackground
    val statusBar: Color = BaseBackground
    val statusBarColor: Color = BaseBackground
    /**
     * bitmapFill is opaque black rather than the background colour, so transparent pixels behind
     * an image show as black.
     */
    val bitmapFill: Color = BaseBlack
    /**
     * Border roles are the primary text colour at alpha 0x33 (about 20%), so outlines lighten
     * whatever surface they sit on instead of adding a new hue.
     */
    val border: Color = BaseBorder
    val borderColor: Color = BaseBorder
    @get:JvmName("getUpperButtonBorder")
    val ButtonBorder: Color = BaseBorder
    val buttonBorder: Color = BaseBorder
    val itemBorder: Color = BaseBorder
    val outlineColor: Color = BaseBorder
    val SheetBorder: Color = BaseBorder
    val ThumbnailBorder: Color = BaseBorder
    /**
     * Dividers are the text colour at alpha 0x1F, which is 31 of 255 or about 12%, fainter than
     * the 20% borders.
     */
    @get:JvmName("getUpperDivider")
    val Divider: Color = BaseDivider
    val divider: Color = BaseDivider
    @get:JvmName("getUpperDividerColor")
    val DividerColor: Color = BaseDivider
    val dividerColor: Color = BaseDivider
    val MenuDivider: Color = BaseDivider
    /**
     * All error roles share opaque 0xFFFF4B4B; ErrorBackground below is the same red at 20% alpha,
     * for banners.
     */
    val Danger: Color = BaseError
    val deleteButton: Color = BaseError
    val error: Color = BaseError
    val errorColor: Color = BaseError
    val ErrorText: Color = BaseError
    val errorTint: Color = BaseError
    val exitButtonColor: Color = BaseError
    val j: Color = BaseError
    val resetAction: Color = BaseError
    val ErrorBackground: Color = BaseErrorSoft
    /**
     * The scrim is black at alpha 0x99, which is 153 of 255 or 60%; it dims the screen behind a
     * modal sheet.
     */
    val Scrim: Color = BaseScrim
    /**
     * The snackbar background 0xFF2E3342 is its own token, lighter than both the background and
     * the surface, so snackbars stand out from cards as well.
     */
    val SnackbarBackground: Color = BaseSnackbarBackground
    /**
     * Surface roles (cards, sheets, menus and panels) sit one step above the background:
     * 0xFF1B1F29 against 0xFF10131A.
     */
    val BannerBackground: Color = BaseSurface
    val barBackground: Color = BaseSurface
    @get:JvmName("getUpperCardBackground")
    val CardBackground: Color = BaseSurface
    val cardBackground: Color = BaseSurface
    val MenuBackground: Color = BaseSurface
    @get:JvmName("getUpperPanelBackground")
    val PanelBackground: Color = BaseSurface
    val panelBackground: Color = BaseSurface
    val SheetBackground: Color = BaseSurface
    @get:JvmName("getUpperSurface")
    val Surface: Color = BaseSurface
    val surface: Color = BaseSurface
    val surfaceColor: Color = BaseSurface
    val tileBackground: Color = BaseSurface
    /**
     * The surface variant 0xFF272C39 is one step higher again, so fields, secondary buttons and
     * inactive slider tracks stand out against a card.
     */
    val buttonSecondary: Color = BaseSurfaceVariant
    val cancelButton: Color = BaseSurfaceVariant
    val cancelButtonBackground: Color = BaseSurfaceVariant
    val fieldBackground: Color = BaseSurfaceVariant
    val i: Color = BaseSurfaceVariant
    val iconBackground: Color = BaseSurfaceVariant
    val imageBackground: Color = BaseSurfaceVariant
    val itemBackground: Color = BaseSurfaceVariant
    val SecondaryButton: Color = BaseSurfaceVariant
    val secondaryButtonBackground: Color = BaseSurfaceVariant
    val secondaryButtonColor: Color = BaseSurfaceVariant
    val sliderInactive: Color = BaseSurfaceVariant
    val SliderInactiveTrack: Color = BaseSurfaceVariant
    val SliderTrack: Color = BaseSurfaceVariant
    val track: Color = BaseSurfaceVariant
    /**
     * Disabled roles are the text colour at alpha 0x61, which is 97 of 255 or about 38%.
     */
    val disabled: Color = BaseTextDisabled
    val disabledColor: Color = BaseTextDisabled
    val inactive: Color = BaseTextDisabled
    @get:JvmName("getUpperIndicatorInactive")
    val IndicatorInactive: Color = BaseTextDisabled
    val indicatorInactive: Color = BaseTextDisabled
    val unselected: Color = BaseTextDisabled
    val unselectedTint: Color = BaseTextDisabled
    /**
     * Primary text roles are 0xFFF2F4F8, a near-white that icons and snackbar text also use. The
     * secondary and tertiary text groups are this same colour with lower alpha.
     */
    val actionText: Color = BaseTextPrimary
    val addPlaylistTint: Color = BaseTextPrimary
    val BannerText: Color = BaseTextPrimary
    val BannerTitle: Color = BaseTextPrimary
    @get:JvmName("getUpperBody")
    val Body: Color = BaseTextPrimary
    val body: Color = BaseTextPrimary
    @get:JvmName("getUpperBodyText")
    val BodyText: Color = BaseTextPrimary
    val bodyText: Color = BaseTextPrimary
    val cancelButtonContent: Color = BaseTextPrimary
    val cancelButtonText: Color = BaseTextPrimary
    val closeIcon: Color = BaseTextPrimary
    val icon: Color = BaseTextPrimary
    val iconColor: Color = BaseTextPrimary
    @get:JvmName("getUpperIconTint")
    val IconTint: Color = BaseTextPrimary
    val iconTint: Color = BaseTextPrimary
    val itemText: Color = BaseTextPrimary
    val m: Color = BaseTextPrimary
    val MenuIcon: Color = BaseTextPrimary
    val MenuText: Color = BaseTextPrimary
    val onboardingText: Color = BaseTextPrimary
    val onButtonSecondary: Color = BaseTextPrimary
    val onSecondaryButtonColor: Color = BaseTextPrimary
    val onSurface: Color = BaseTextPrimary
    @get:JvmName("getUpperPrimaryText")
    val PrimaryText: Color = BaseTextPrimary
    val primaryText: Color = BaseTextPrimary
    val rowIcon: Color = BaseTextPrimary
    val rowText: Color = BaseTextPrimary
    val secondaryContent: Color = BaseTextPrimary
    val SnackbarText: Color = BaseTextPrimary
    val subtractTint: Color = BaseTextPrimary
    @get:JvmName("getUpperText")
    val Text: Color = BaseTextPrimary
    val text: Color = BaseTextPrimary
    @get:JvmName("getUpperTextColor")
    val TextColor: Color = BaseTextPrimary
    val textColor: Color = BaseTextPrimary
    @get:JvmName("getUpperTextPrimary")
    val TextPrimary: Color = BaseTextPrimary
    val textPrimary: Color = BaseTextPrimary
    val textTitle: Color = BaseTextPrimary
    @get:JvmName("getUpperTitle")
    val Title: Color = BaseTextPrimary
    val title: Color = BaseTextPrimary
    @get:JvmName("getUpperTitleColor")
    val TitleColor: Color = BaseTextPrimary
    val titleColor: Color = BaseTextPrimary
    @get:JvmName("getUpperTitleText")
    val TitleText: Color = BaseTextPrimary
    val titleText: Color = BaseTextPrimary
    /**
     * Secondary text is the primary text colour at alpha 0xB3, which is 179 of 255 or about 70%;
     * captions, dates and duration labels use it.
     */
    val Caption: Color = BaseTextSecondary
    val captionIconTint: Color = BaseTextSecondary
    val CaptionText: Color = BaseTextSecondary
    val clockIcon: Color = BaseTextSecondary
    val dateText: Color = BaseTextSecondary
    val descriptionText: Color = BaseTextSecondary
    val DurationText: Color = BaseTextSecondary
    val estimateIcon: Color = BaseTextSecondary
    val estimateText: Color = BaseTextSecondary
    val helpIconTint: Color = BaseTextSecondary
    val infoContent: Color = BaseTextSecondary
    val infoIconTint: Color = BaseTextSecondary
    val InfoText: Color = BaseTextSecondary
    val labelColor: Color = BaseTextSecondary
    val labelText: Color = BaseTextSecondary
    val labelTint: Color = BaseTextSecondary
    val loadingText: Color = BaseTextSecondary
    val moreTint: Color = BaseTextSecondary
    val n: Color = BaseTextSecondary
    val neutralTint: Color = BaseTextSecondary
    @get:JvmName("getUpperSecondaryText")
    val SecondaryText: Color = BaseTextSecondary
    val secondaryText: Color = BaseTextSecondary
    val secondaryTint: Color = BaseTextSecondary
    val sliderIconColor: Color = BaseTextSecondary
    val statusText: Color = BaseTextSecondary
    val SubtitleText: Color = BaseTextSecondary
    val summaryColor: Color = BaseTextSecondary
    @get:JvmName("getUpperTextSecondary")
    val TextSecondary: Color = BaseTextSecondary
    val textSecondary: Color = BaseTextSecondary
    /**
     * Tertiary text is that colour at alpha 0x80, half opacity, so gray is a translucent
     * near-white rather than a grey hue.
     */
    val gray: Color = BaseTextTertiary
    val hint: Color = BaseTextTertiary
    val HintText: Color = BaseTextTertiary
    val muted: Color = BaseTextTertiary
    val mutedTint: Color = BaseTextTertiary
    val tertiaryText: Color = BaseTextTertiary
    /** Java reads it as a packed colour long: AppColors.INSTANCE.getTooltipBackground(). */
    @get:JvmName("getTooltipBackground")
    val tooltipBackground: Color = BaseTooltipBackground
    /** Java reads it as a packed colour long: AppColors.INSTANCE.getTooltipText(). */
    @get:JvmName("getTooltipText")
    val tooltipText: Color = BaseTooltipText
    /**
     * Warning roles share opaque 0xFFFFC300; WarningBackground is the same yellow at alpha 0x33.
     */
    val highlight: Color = BaseWarning
    val notice: Color = BaseWarning
    val WarningText: Color = BaseWarning
    val WarningBackground: Color = BaseWarningSoft
    /**
     * Pure white content for accent-coloured fills and slider thumbs. This is opaque Color.White,
     * slightly brighter than the 0xFFF2F4F8 primary text.
     */
    val actionContent: Color = BaseWhite
    @get:JvmName("getUpperButtonContent")
    val ButtonContent: Color = BaseWhite
    val buttonContent: Color = BaseWhite
    val buttonProgress: Color = BaseWhite
    val buttonText: Color = BaseWhite
    val buttonTextColor: Color = BaseWhite
    val buttonTint: Color = BaseWhite
    val confirmButtonContent: Color = BaseWhite
    val confirmProgress: Color = BaseWhite
    val confirmText: Color = BaseWhite
    val defaultColor: Color = BaseWhite
    val onButtonPrimary: Color = BaseWhite
    val onPrimary: Color = BaseWhite
    val OnPrimaryButton: Color = BaseWhite
    val openFileButtonContent: Color = BaseWhite
    val primaryButtonContent: Color = BaseWhite
    val primaryButtonText: Color = BaseWhite
    @get:JvmName("getUpperSliderThumb")
    val SliderThumb: Color = BaseWhite
    val sliderThumb: Color = BaseWhite
    val SnackbarAccentText: Color = BaseWhite
    val white: Color = BaseWhite
}
