/*
 * Provides a one-argument callback tied to a single MutableState, with three modes chosen by kind.
 * Kind 0 is a draw-with-content block that paints the OverlayImage held in the state beneath the
 * node's own content. Kind 1 stores a Boolean into the state, and any other kind stores the id of
 * a Voice2VoiceConversationView.
 */
package app.ui.wrappers;

import base.Unit;

import checks.Intrinsics;

import drawscope.ContentDrawScope;

import functions.Function1;

import graphics.OverlayImage;

import render.ImageDrawing;

import app.state3.MutableState;

import app.voice.model.Voice2VoiceConversationView;

public final class StateBindingFunction implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateBindingFunction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                {
                    ContentDrawScope drawScope = (ContentDrawScope) input;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                    // The image is drawn before drawContent, so the content ends up on top of it.
                    ImageDrawing.drawImage(drawScope, (OverlayImage) this.state.getValue(), 0L, 0L, 0.0F, null, 126);
                    drawScope.drawContent();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unboxing rejects null, so only a non-null Boolean reaches the state.
                    Boolean value = (Boolean) input;
                    value.booleanValue();
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Voice2VoiceConversationView view = (Voice2VoiceConversationView) input;
                    Intrinsics.checkNotNullParameter(view, "it");
                    String id = view.id;
                    this.state.setValue(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
