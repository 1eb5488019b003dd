package app.navigation;

import nav.ArgType;
import nav.ArgumentOptions;
import nav.PopUpOptions;

import plugin.PaletteUiState;
import plugin.HandlerPlugin;

import core.UnitValue;

import transitions.ComposableScope;
import transitions.TransitionSpecs;

import bottomsheet.BackEntry;

import anim.AnimationSpecs;

import keywords.Keyword;

import bus.EventBus;
import hooks.PluginEvents;
import clientplugin.PluginContext;

import java.util.Map;

import functions.Fn1;

import runtime.Checks;

import app.palette.background.SheetType;
import app.palette.ui.DeletionSource;

/**
 * One class serving several callbacks, chosen by variant; any value above 5 takes the navArgument
 * branch.
 */
public final class NavigationLambda implements Fn1 {
    public final int variant;

    public NavigationLambda(int i) {
        this.variant = i;
    }

    @Override // functions.Fn1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ComposableScope composableScope = (ComposableScope) obj;
                Checks.checkParam(composableScope, "$this$composable");
                // Fades the screen in over 300 ms.
                return composableScope.transition(1, AnimationSpecs.spec(300, 0, null, 6), TransitionSpecs.fade);
            case 1:
                return ((Keyword) obj).value;
            case 2:
                PluginContext pluginContext = (PluginContext) obj;
                Checks.checkParam(pluginContext, "$this$createClientPlugin");
                ((PaletteUiState) pluginContext.config).getClass();
                EventBus eventBus = pluginContext.client.bus;
                HandlerPlugin.Handler handler = new HandlerPlugin.Handler(3, null);
                PluginEvents pluginEvents = PluginEvents.clientStarted;
                // Registers the handler to run when the client starts.
                eventBus.emit(pluginEvents, handler);
                return UnitValue.INSTANCE;
            case 3:
                Checks.checkParam((BackEntry) obj, "it");
                // Accepts every back entry.
                return Boolean.TRUE;
            case 4:
                PopUpOptions popUpOptions = (PopUpOptions) obj;
                Checks.checkParam(popUpOptions, "$this$popUpTo");
                // Popping also removes the target destination itself.
                popUpOptions.inclusive = true;
                return UnitValue.INSTANCE;
            case 5:
                // Rebuilds a sheet from a saved map, in the reverse of SheetSaverLambda; an
                // unrecognised or missing type throws.
                Map map = (Map) obj;
                Checks.checkParam(map, "map");
                Object obj2 = map.get("type");
                if (Checks.isEqual(obj2, "ContinuableExecutionalError")) {
                    return SheetType.ContinuableError.INSTANCE;
                }
                if (Checks.isEqual(obj2, "NotContinuableExecutionalError")) {
                    return SheetType.NotContinuableError.INSTANCE;
                }
                if (Checks.isEqual(obj2, "FileAccessPermissionDenied")) {
                    return SheetType.FileAccessDenied.INSTANCE;
                }
                if (!Checks.isEqual(obj2, "DeleteConfirmation")) {
                    throw new IllegalStateException("Unknown type");
                }
                // DeleteConfirmation needs both a known source and a string imagePath; if either
                // is missing or of the wrong kind, the same exception is thrown.
                Object obj3 = map.get("source");
                DeletionSource deletionSource = Checks.isEqual(obj3, "Back") ? DeletionSource.Back : Checks.isEqual(obj3, "Gallery") ? DeletionSource.Gallery : null;
                if (deletionSource == null) {
                    throw new IllegalStateException("Unknown type");
                }
                Object obj4 = map.get("imagePath");
                String str = obj4 instanceof String ? (String) obj4 : null;
                if (str == null) {
                    throw new IllegalStateException("Unknown type");
                }
                return new SheetType.DeleteConfirmation(str, deletionSource);
            default:
                ArgumentOptions argumentOptions = (ArgumentOptions) obj;
                Checks.checkParam(argumentOptions, "$this$navArgument");
                ArgType argType = ArgType.defaultType;
                argumentOptions.argument.type = argType;
                return UnitValue.INSTANCE;
        }
    }
}
