package app.flow.navigation

/**
 * The text-to-image (Cyraro) routes of the navigation graph. Focus is the prompt screen; its id
 * names an archived image to start from and focusCustomImage opens it on the reference image. Crop
 * is the details screen of one image (the route NavigationOrKeywordAction builds), Beta the crop
 * screen of a picked reference image.
 */
sealed class FlowRoutes(@JvmField val route: String) {
    data object Focus : FlowRoutes("cyraroNewImageDescriptor_screen?id={id}&focusCustomImage={focusCustomImage}")
    data object Fill : FlowRoutes("cyraroOnBoarding_screen")
    data object Alpha : FlowRoutes("cyraroArchive_screen")
    data object Crop : FlowRoutes("cyraroDetails_Screen?id={id}")
    data object Delta : FlowRoutes("cyraroGallery_screen")
    data object Beta : FlowRoutes("cyraroCrop_screen?uri={uri}")
}
