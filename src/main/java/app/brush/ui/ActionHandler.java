/*
 * Implements one Function1 whose behaviour is chosen by an integer kind, with a single captured
 * target that each branch casts to the type it needs. One branch keeps a MutableIntState equal to
 * the low 32 bits of a packed layout size. Another registers every navigation destination on a
 * NavGraphBuilder, and all of their content lambdas share one NavHostController. The remaining
 * branches react to a save failure, an uploading item, a toggled id or a checking item by updating
 * view-model state, and two of them also launch a coroutine in the view model's scope. Callers
 * must pair each kind with a matching target and argument type, because both are cast without any
 * other check.
 */
package app.brush.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;
import app.account.MobileArgumentLambda;
import app.actions.ActionStatus;
import app.archive.screen.Screen;
import app.state.LayoutSizes;
import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel;
import app.chat.ConversationIdArgumentLambda;
import app.circleanimation.CircleArgumentLambda;
import app.circleanimation.CircleTransitionLambda;
import app.context.ActionRoutes;
import R.MobileNavHandler;
import R.NavActionHandler;
import R.ScreenActionHandler;
import app.conversation.ChildConversationDestination;
import app.conversation.ConversationDestination;
import app.deeplink.HomeComposable;
import app.deeplink.PaletteRoutes;
import app.deeplink.ResultComposable;
import app.destinations.UriArgumentLambda;
import app.files.SaveResult;
import app.files2.CheckingFileView;
import app.flow.navigation.FlowLambdaA;
import app.flow.navigation.FlowLambdaB;
import app.flow.navigation.FlowLambdaC;
import app.flow.navigation.FlowLambdaD;
import app.flow.navigation.FlowLambdaE;
import app.flow.navigation.FlowLambdaF;
import app.flow.navigation.FlowRoutes;
import app.flow.navigation.NavArgDefaults;
import app.gallery.ArgumentLambda;
import app.gallery.FilterLambda;
import app.gallery.GalleryLambda;
import app.gallery.IdArgumentLambda;
import app.gallery.UtilityLambda;
import app.grid.CyraroArchiveListViewModel;
import app.grid.CyraroGridLambda;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.melririx.archive.TryCheckAgainContinuation;
import app.home.HomeArgumentLambda;
import app.home.NavigationAction;
import app.media.MediaRoutes;
import app.navigation.ActionLambda;
import app.navigation.NavRoutes;
import app.navigation.NavigationLambda;
import app.navigation.QuadLambda;
import app.navigation.SimpleLambda;
import app.navigation.ThrowingLambda;
import app.navigation.TripleLambda;
import app.palette.changebackground.ContentLambda;
import palette.enhancement.start.PaletteEnhancementViewModel;
import palette.enhancement.start.SaveItemToDownloadFolderAction;
import app.palette.ui.PaletteActionLambda;
import app.ui.ConfigBlockLambda;
import app.ui.actions.SelectionLambda;
import app.ui2.RouteContentLambda;
import app.files2.UploadingFileView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Every branch returns Unit.INSTANCE, so the result only satisfies the Function1 contract and
 * carries no data back to the caller.
 */
public final class ActionHandler implements Function1 {
    /**
     * Values 0 through 4 select their own case. Any other value, including a negative one, falls
     * to the default branch, which expects a CheckingFileView argument.
     */
    public final int kind;
    /**
     * Cast on every call to the type the chosen branch expects: a MutableIntState, a
     * NavHostController or one of four view models. If it does not match kind, a
     * ClassCastException is thrown when invoke runs, not when the handler is built.
     */
    public final Object target;

    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The target is read once into a local and then cast separately inside each branch.
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                LayoutCoordinates longValue = (LayoutCoordinates) obj;
                // checkNotNullParameter throws before the counter is read or written when a null
                // coordinate object arrives.
                Intrinsics.checkNotNullParameter(longValue, "it");
                // Masking with 4294967295L (0xFFFFFFFF) keeps only the low 32 bits of the packed
                // long. For example, a packed value of 0x0000028000000190 yields 0x190, which is
                // 400.
                int i = (int) (LayoutSizes.packedSize(longValue) & 4294967295L);
                MutableIntState archiveCounter = (MutableIntState) obj2;
                // The state is written only when the stored value differs, so repeated callbacks
                // with the same size leave it untouched. The write repacks and masks again instead
                // of reusing i, and it produces the same number.
                if (archiveCounter.getIntValue() != i) {
                    archiveCounter.setIntValue((int) (LayoutSizes.packedSize(longValue) & 4294967295L));
                }
                return Unit.INSTANCE;
            case 1:
                // Builds the whole graph in one pass. Each composable call registers a route
                // string, its argument list, an empty deep-link list, four transition slots, a
                // null size transform and the screen content.
                NavGraphBuilder navHostScope = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navHostScope, "$this$NavHost");
                NavHostController screenState = (NavHostController) obj2;
                // Home and Primary are the only destinations given non-null transitions. Their
                // four lambdas fill the enter, exit, pop-enter and pop-exit slots in that order,
                // and every other route passes null there and falls back to the NavHost's own
                // transitions.
                String str = PaletteRoutes.Home.INSTANCE.route;
                ConfigBlockLambda configBlockLambda = new ConfigBlockLambda(9);
                NavigationAction navigationAction = new NavigationAction(4);
                SelectionLambda selectionLambda = new SelectionLambda(5);
                CircleTransitionLambda circleTransitionLambda = new CircleTransitionLambda(8);
                HomeComposable homeComposable = new HomeComposable(screenState);
                // The integer passed to ComposableLambdaImpl is its composition key, and true
                // marks it as tracked. Each call in this branch uses a different key, and the
                // content lambda it wraps captures screenState.
                NavGraphBuilderKt.composable(navHostScope, str, CollectionsKt.emptyList(), CollectionsKt.emptyList(), configBlockLambda, navigationAction, selectionLambda, circleTransitionLambda, null, (Function4) new ComposableLambdaImpl(359735290, true, homeComposable));
                String str2 = PaletteRoutes.Result.INSTANCE.route;
                ResultComposable resultComposable = new ResultComposable(screenState);
                // Result declares no arguments and no custom transitions.
                NavGraphBuilderKt.composable(navHostScope, str2, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(524184309, true, resultComposable));
                String str3 = NavRoutes.Primary.INSTANCE.route;
                // Primary declares a single isFirstRun argument, configured by ArgumentLambda(2).
                List listOf = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("isFirstRun", new ArgumentLambda(2)));
                TripleLambda tripleLambda = new TripleLambda(0, screenState);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-2002527712, true, tripleLambda);
                UtilityLambda utilityLambda = new UtilityLambda(2);
                NavigationLambda navigationLambda = new NavigationLambda(0);
                FilterLambda filterLambda = new FilterLambda(1);
                ActionLambda actionLambda = new ActionLambda(0);
                // Primary's content is nested two layers deep. QuadLambda receives an already
                // wrapped ComposableLambdaImpl around TripleLambda, and it is then wrapped again
                // below, so each layer carries its own key.
                QuadLambda quadLambda = new QuadLambda(0, composableLambda);
                NavGraphBuilderKt.composable(navHostScope, str3, listOf, CollectionsKt.emptyList(), utilityLambda, navigationLambda, filterLambda, actionLambda, null, (Function4) new ComposableLambdaImpl(-1190483594, true, quadLambda));
                String str4 = NavRoutes.Secondary.INSTANCE.route;
                ThrowingLambda throwingLambda = new ThrowingLambda(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str4, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1328412961, true, throwingLambda));
                String str5 = NavRoutes.Tertiary.INSTANCE.route;
                SimpleLambda simpleLambda = new SimpleLambda(screenState, 0);
                NavGraphBuilderKt.composable(navHostScope, str5, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1159031416, true, simpleLambda));
                String str6 = Screen.QuanomexOnboardingScreen.INSTANCE.getRoute();
                FlowLambdaE flowLambdaE = new FlowLambdaE(screenState, 1);
                NavGraphBuilderKt.composable(navHostScope, str6, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-2124793037, true, flowLambdaE));
                String str7 = Screen.QuanomexArchiveListScreen.INSTANCE.getRoute();
                TripleLambda tripleLambda2 = new TripleLambda(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str7, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1400707754, true, tripleLambda2));
                String str8 = Screen.QuanomexArchiveDetailScreen.INSTANCE.getRoute();
                // The archive detail screen declares two arguments, id and title, each configured
                // by its own lambda. listOfNotNull keeps them in declaration order.
                List listOfNotNull = CollectionsKt.listOfNotNull(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("id", new NavigationLambda(6)), NamedNavArgumentKt.navArgument("title", new FilterLambda(3))});
                ThrowingLambda throwingLambda2 = new ThrowingLambda(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str8, listOfNotNull, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-502752341, true, throwingLambda2));
                String str9 = Screen.QuanomexVoiceRecordingScreen.INSTANCE.getRoute();
                SimpleLambda simpleLambda2 = new SimpleLambda(screenState, 1);
                NavGraphBuilderKt.composable(navHostScope, str9, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1888754860, true, simpleLambda2));
                String str10 = Screen.QuanomexSearchScreen.INSTANCE.getRoute();
                CyraroGridLambda cyraroGridLambda = new CyraroGridLambda(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str10, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-14705235, true, cyraroGridLambda));
                String str11 = ActionRoutes.Context.INSTANCE.route;
                NavActionHandler navActionHandler = new NavActionHandler(screenState, 0);
                NavGraphBuilderKt.composable(navHostScope, str11, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1304177998, true, navActionHandler));
                String str12 = ActionRoutes.Action.INSTANCE.route;
                MobileNavHandler mobileNavHandler = new MobileNavHandler(screenState, 0);
                NavGraphBuilderKt.composable(navHostScope, str12, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(112154935, true, mobileNavHandler));
                String str13 = ActionRoutes.Back.INSTANCE.route;
                ScreenActionHandler screenActionHandler = new ScreenActionHandler(screenState, 0);
                NavGraphBuilderKt.composable(navHostScope, str13, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1338400726, true, screenActionHandler));
                String str14 = ActionRoutes.Delete.INSTANCE.route;
                PaletteActionLambda paletteActionLambda = new PaletteActionLambda(2, screenState);
                NavGraphBuilderKt.composable(navHostScope, str14, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1730320779, true, paletteActionLambda));
                String str15 = FlowRoutes.Focus.INSTANCE.route;
                // Focus declares id and focusCustomImage. NavArgDefaults(0) here and
                // NavArgDefaults(2) on the media detail route are separate instances built with
                // different kinds.
                List listOfNotNull2 = CollectionsKt.listOfNotNull(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("id", new IdArgumentLambda(1)), NamedNavArgumentKt.navArgument("focusCustomImage", new NavArgDefaults(0))});
                FlowLambdaA flowLambdaA = new FlowLambdaA(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str15, listOfNotNull2, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(549490013, true, flowLambdaA));
                String str16 = FlowRoutes.Fill.INSTANCE.route;
                FlowLambdaB flowLambdaB = new FlowLambdaB(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str16, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(8524308, true, flowLambdaB));
                String str17 = FlowRoutes.Alpha.INSTANCE.route;
                FlowLambdaC flowLambdaC = new FlowLambdaC(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str17, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1174493227, true, flowLambdaC));
                String str18 = FlowRoutes.Crop.INSTANCE.route;
                List listOf2 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new HomeArgumentLambda(1)));
                FlowLambdaD flowLambdaD = new FlowLambdaD(screenState);
                NavGraphBuilderKt.composable(navHostScope, str18, listOf2, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1937456534, true, flowLambdaD));
                String str19 = FlowRoutes.Delta.INSTANCE.route;
                FlowLambdaE flowLambdaE2 = new FlowLambdaE(screenState, 0);
                NavGraphBuilderKt.composable(navHostScope, str19, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(754438999, true, flowLambdaE2));
                String str20 = FlowRoutes.Beta.INSTANCE.route;
                List listOf3 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("uri", new UriArgumentLambda(3)));
                FlowLambdaF flowLambdaF = new FlowLambdaF(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str20, listOf3, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-428578536, true, flowLambdaF));
                // Login routes come from a companion getInstance() instead of an INSTANCE field,
                // and the navigation3 routes below use getPath() instead of route. Either way they
                // yield the route string that composable registers.
                String str21 = app.navigation4.Route.LoginMobileRoute.Companion.getInstance().getRoute();
                List listOf4 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("isFirstRun", new CircleArgumentLambda(5)));
                NavActionHandler navActionHandler2 = new NavActionHandler(screenState, 1);
                NavGraphBuilderKt.composable(navHostScope, str21, listOf4, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1704357535, true, navActionHandler2));
                String str22 = app.navigation4.Route.LoginOtpRoute.Companion.getInstance().getRoute();
                // The OTP screen takes both mobile and isFirstRun. This isFirstRun is declared
                // here separately from the argument of the same name on the mobile login route.
                List listOfNotNull3 = CollectionsKt.listOfNotNull(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("mobile", new MobileArgumentLambda(5)), NamedNavArgumentKt.navArgument("isFirstRun", new GalleryLambda(6))});
                MobileNavHandler mobileNavHandler2 = new MobileNavHandler(screenState, 1);
                NavGraphBuilderKt.composable(navHostScope, str22, listOfNotNull3, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1163391830, true, mobileNavHandler2));
                String str23 = MediaRoutes.FileScreen.INSTANCE.route;
                // The file screen declares a single filePath argument, configured by
                // IdArgumentLambda(6).
                List listOf5 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("filePath", new IdArgumentLambda(6)));
                FilePathDestination filePathDestination = new FilePathDestination(2, screenState);
                NavGraphBuilderKt.composable(navHostScope, str23, listOf5, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1676133441, true, filePathDestination));
                String str24 = MediaRoutes.MainScreen.INSTANCE.route;
                ContentLambda contentLambda = new ContentLambda(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str24, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1682642152, true, contentLambda));
                String str25 = MediaRoutes.DetailScreen.INSTANCE.route;
                List listOf6 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new NavArgDefaults(2)));
                FlowLambdaF flowLambdaF2 = new FlowLambdaF(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str25, listOf6, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-2138806201, true, flowLambdaF2));
                String str26 = MediaRoutes.ExtraScreen.INSTANCE.route;
                FlowLambdaA flowLambdaA2 = new FlowLambdaA(1, screenState);
                NavGraphBuilderKt.composable(navHostScope, str26, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1665287258, true, flowLambdaA2));
                String str27 = app.navigation3.Route.MeltevexChatScreen.INSTANCE.getPath();
                // The chat screen takes conversationId and the voice-to-voice screen takes
                // parentConversationId, while the history screen between them takes no arguments.
                List listOf7 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("conversationId", new ConversationIdArgumentLambda(3)));
                ConversationDestination conversationDestination = new ConversationDestination(screenState);
                NavGraphBuilderKt.composable(navHostScope, str27, listOf7, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1393518186, true, conversationDestination));
                String str28 = app.navigation3.Route.MeltevexHistoryScreen.INSTANCE.getPath();
                RouteContentLambda routeContentLambda = new RouteContentLambda(2, screenState);
                NavGraphBuilderKt.composable(navHostScope, str28, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(2131982605, true, routeContentLambda));
                String str29 = app.navigation3.Route.Voice2VoiceConversationScreen.INSTANCE.getPath();
                List listOf8 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("parentConversationId", new ConfigBlockLambda(6)));
                ChildConversationDestination childConversationDestination = new ChildConversationDestination(0, screenState);
                NavGraphBuilderKt.composable(navHostScope, str29, listOf8, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(228522510, true, childConversationDestination));
                List listOf9 = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("highlightType", new ArgumentLambda(5)));
                FlowLambdaB flowLambdaB2 = new FlowLambdaB(1, screenState);
                // Unlike the other routes, this one is a string literal, and highlightType sits in
                // the query part instead of a path segment. Its argument is configured by
                // ArgumentLambda(5).
                NavGraphBuilderKt.composable(navHostScope, "palette/home?highlightType={highlightType}", listOf9, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1722964709, true, flowLambdaB2));
                ScreenActionHandler screenActionHandler2 = new ScreenActionHandler(screenState, 1);
                // The last destination is also a literal route, and it declares no arguments.
                NavGraphBuilderKt.composable(navHostScope, "ticketing/webview", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1264402638, true, screenActionHandler2));
                return Unit.INSTANCE;
            case 2:
                // A save failure is handed, together with the view model, to a
                // SaveItemToDownloadFolderAction coroutine.
                SaveResult.Failure failure = (SaveResult.Failure) obj;
                Intrinsics.checkNotNullParameter(failure, "it");
                PaletteEnhancementViewModel paletteEnhancementViewModel = (PaletteEnhancementViewModel) obj2;
                // The coroutine runs in viewModelScope with the default start. This call returns
                // without waiting for it, and the coroutine is cancelled if the view model is
                // cleared first.
                BuildersKt.launch(ViewModelKt.getViewModelScope(paletteEnhancementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveItemToDownloadFolderAction(paletteEnhancementViewModel, failure, null));
                return Unit.INSTANCE;
            case 3:
                UploadingFileView uploadingFileView = (UploadingFileView) obj;
                Intrinsics.checkNotNullParameter(uploadingFileView, "uploadingItem");
                TalravioArchiveListViewModel talravioArchiveListViewModel = (TalravioArchiveListViewModel) obj2;
                List list = talravioArchiveListViewModel.archiveEntries;
                // indexOf alone would give -1 for an item missing from archiveEntries, so the
                // contains check maps that case to 0. For example, with entries [a, b, c], item b
                // selects 1 and an unknown item selects 0.
                talravioArchiveListViewModel.selectedIndex = list.contains(uploadingFileView) ? list.indexOf(uploadingFileView) : 0;
                // loadState is reset to ActionStatus.Idle on every call, after the index is set,
                // even when the item was not found.
                talravioArchiveListViewModel.loadState.setValue(ActionStatus.Idle.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                String str30 = (String) obj;
                Intrinsics.checkNotNullParameter(str30, "id");
                CyraroArchiveListViewModel cyraroArchiveListViewModel = (CyraroArchiveListViewModel) obj2;
                // isDownloading becomes true on every call, before the id is added or removed and
                // regardless of which happens.
                cyraroArchiveListViewModel.isDownloading.setValue(Boolean.TRUE);
                MutableState mutableSetState = cyraroArchiveListViewModel.selectedIds;
                // toggles the id in the selected set
                if (((Set) mutableSetState.getValue()).contains(str30)) {
                    // SetsKt.minus and plus return new sets instead of changing the stored one, so
                    // setValue always receives a fresh object. For example, {a, b} with id a
                    // becomes {b}, and {b} with id a becomes {a, b}.
                    mutableSetState.setValue(SetsKt.minus((Set) mutableSetState.getValue(), (Iterable) ArraysKt.asList(new String[]{str30})));
                } else {
                    mutableSetState.setValue(SetsKt.plus((Set) mutableSetState.getValue(), (Iterable) ArraysKt.asList(new String[]{str30})));
                }
                return Unit.INSTANCE;
            default:
                // Removes the checking item's id from hiddenFileNames and then asks the view model
                // to check again.
                CheckingFileView checkingFileView = (CheckingFileView) obj;
                Intrinsics.checkNotNullParameter(checkingFileView, "checkingItem");
                MelririxArchiveListViewModel melririxArchiveListViewModel = (MelririxArchiveListViewModel) obj2;
                MutableStateFlow mutableStateFlow = melririxArchiveListViewModel.hiddenFileNames;
                Object value;
                ArrayList arrayList;
                // The loop rebuilds the list from the current value and retries whenever
                // compareAndSet fails because another writer changed the flow in between. This is
                // the same pattern as MutableStateFlow.update, and it keeps a concurrent change
                // from being overwritten.
                do {
                    value = mutableStateFlow.getValue();
                    Iterable<String> iterable = (List) value;
                    arrayList = new ArrayList();
                    for (String str31 : iterable) {
                        // areEqual drops every entry equal to the id, not just the first one. For
                        // example, [x, y, x] with id x becomes [y].
                        if (!Intrinsics.areEqual(str31, checkingFileView.id)) {
                            arrayList.add(str31);
                        }
                    }
                } while (!mutableStateFlow.compareAndSet(value, arrayList));
                // The coroutine is launched only after compareAndSet succeeds, so hiddenFileNames
                // no longer holds the id when it starts.
                BuildersKt.launch(ViewModelKt.getViewModelScope(melririxArchiveListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryCheckAgainContinuation(melririxArchiveListViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
