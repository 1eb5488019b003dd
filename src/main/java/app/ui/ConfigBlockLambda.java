package app.ui;

import plugins.PluginInstaller;
import plugins.PluginKey;

import client.PluginBuilder;

import app.gallery.ActionMapper;
import app.navigation4.Route;

import navigation.NavArgument;
import navigation.NavArgumentScope;
import navigation.NavigateBuilder;
import navigation.NavType;
import navigation.PopUpToBuilder;

import kotlin.Unit;

import transitions.ComposableBuilder;
import transitions.TransitionHelper;

import sheet.SheetEvent;

import animation.AnimationSpecs;

import arcs.ArcSpec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.List;

/**
 * Stateless lambdas chosen by kind; any kind outside 0 to 8 falls through to the composable
 * transition.
 */
public final class ConfigBlockLambda implements Function1 {
    public final int kind;

    public ConfigBlockLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ob) {
        switch (this.kind) {
            case 0:
                PopUpToBuilder builder = (PopUpToBuilder) ob;
                Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
                // Pops the target destination too, and keeps its saved state so it can be restored
                // later.
                builder.inclusive = true;
                builder.saveState = true;
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(ob, "<this>");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((OkHttpClient) ob, "it");
                return Unit.INSTANCE;
            case 3:
                // Negates the int; Integer.MIN_VALUE stays negative because of overflow.
                return -((Integer) ob).intValue();
            case 4:
                PluginBuilder pluginBuilder = (PluginBuilder) ob;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                pluginBuilder.install(PluginKey.INSTANCE, new PluginInstaller.Installer(pluginBuilder, null));
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((SheetEvent) ob, "it");
                // Accepts every sheet event.
                return true;
            case 6:
                NavArgumentScope builder2 = (NavArgumentScope) ob;
                Intrinsics.checkNotNullParameter(builder2, "$this$navArgument");
                NavType navType = NavType.StringType;
                NavArgument.Builder builder3 = builder2.builder;
                builder3.type = (NavType<Object>) (NavType) navType;
                // Declares the argument as a non-nullable string.
                builder3.nullable = false;
                return Unit.INSTANCE;
            case 7:
                NavigateBuilder navigateBuilder = (NavigateBuilder) ob;
                Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
                navigateBuilder.navigate(Route.LoginMobileRoute.INSTANCE.route, new ActionMapper(7));
                return Unit.INSTANCE;
            case 8:
                List list = (List) ob;
                Intrinsics.checkNotNullParameter(list, "it");
                // Needs at least four numbers in the list; fewer throws IndexOutOfBoundsException,
                // and any extra items are ignored.
                return new ArcSpec(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(),
                        ((Number) list.get(2)).floatValue(), ((Number) list.get(3)).floatValue());
            default:
                Intrinsics.checkNotNullParameter((ComposableBuilder) ob, "$this$composable");
                // A 1000 ms tween transition.
                return TransitionHelper.transition(AnimationSpecs.tween(1000, 0, null, 6), 2);
        }
    }
}
