/*
 * Wraps a Thunk and, depending on the integer kind fixed at construction, either runs it directly
 * or hands a wrapper object around it to ClickDebouncer.debounceClick. Kinds 1, 5, 6 and 9 take
 * the debounced path, with ScopedActionRouter, DelayedAction, ForwardingAction and
 * SwitchActionRunnable respectively. All other kinds call the action straight away. invoke() is
 * the single entry point: it dispatches to the numbered invokeN helpers, and every one of them
 * returns VoidResult.INSTANCE.
 */
package app.ui.actions;

import app.compose.SwitchActionRunnable;

import core.VoidResult;

import app.compose2.DelayedAction;

import functions.Thunk;

import input.ClickDebouncer;

public final class ActionDelegate implements Thunk {

    /**
     * The callback that is run, or wrapped. On the debounced paths the wrapper receives this same
     * reference.
     */
    public final Thunk action;

public Object invoke1() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke2() {
        // The object passed to the debouncer is the ScopedActionRouter built with its own kind 3,
        // not the action itself, so whatever that wrapper does decides how the action finally
        // runs.
        ClickDebouncer.debounceClick(new ScopedActionRouter(3, action));return VoidResult.INSTANCE; }
public Object invoke3() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke4() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke5() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke6() {
        ClickDebouncer.debounceClick(new DelayedAction(7, action));return VoidResult.INSTANCE; }
public Object invoke7() {
        ClickDebouncer.debounceClick(new ForwardingAction(8, action));return VoidResult.INSTANCE; }
public Object invoke8() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke9() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke10() {
        ClickDebouncer.debounceClick(new SwitchActionRunnable(11, action));return VoidResult.INSTANCE; }
public Object invoke11() {
        action.invoke();return VoidResult.INSTANCE; }

    /**
     * Selects the helper in invoke(). Kind k maps to invoke(k+1) for k from 0 to 9.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return invoke1();
            case 1: return invoke2();
            case 2: return invoke3();
            case 3: return invoke4();
            case 4: return invoke5();
            case 5: return invoke6();
            case 6: return invoke7();
            case 7: return invoke8();
            case 8: return invoke9();
            case 9: return invoke10();
            // Kind 10, and any value outside 0 to 9 including negatives, reaches this branch and
            // runs the action directly.
            default: return invoke11();
        }
    }

    public ActionDelegate(int kind, Thunk action) {
        this.kind = kind;
        this.action = action;
    }
}
