/*
 * Wraps a Thunk and, by kind, either runs it directly or sends it through
 * ClickDebouncer.debounceClick. Kinds 0, 2, 5, 9 and 13 debounce; all other kinds run the action
 * immediately. Kind 0 debounces an ActionDelegate with kind 0, which in turn runs the action
 * directly when it fires. Kinds 2 and 5 wrap the action in SwitchActionRunnable(4) and
 * DelayedAction(3). Kinds 9 and 13 pass the action itself, unwrapped. Every path returns
 * VoidResult.INSTANCE.
 */
package app.ui.actions;

import app.compose.SwitchActionRunnable;

import core.VoidResult;

import app.compose2.DelayedAction;

import functions.Thunk;

import input.ClickDebouncer;

public final class DelegatingAction implements Thunk {

    public final Thunk action;

public Object invoke1() {
        // ActionDelegate kind 0 calls action.invoke() when run, so the debouncer gets a thin
        // wrapper whose effect is the plain action.
        ClickDebouncer.debounceClick(new ActionDelegate(0, action));return VoidResult.INSTANCE; }
public Object invoke2() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke3() {
        ClickDebouncer.debounceClick(new SwitchActionRunnable(4, action));return VoidResult.INSTANCE; }
public Object invoke4() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke5() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke6() {
        ClickDebouncer.debounceClick(new DelayedAction(3, action));return VoidResult.INSTANCE; }
public Object invoke7() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke8() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke9() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke10() {
        // The action itself is debounced here, with no wrapper; kind 13 takes the same path.
        ClickDebouncer.debounceClick(action);return VoidResult.INSTANCE; }
public Object invoke11() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke12() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke13() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke14() {
        ClickDebouncer.debounceClick(action);return VoidResult.INSTANCE; }
public Object invoke15() {
        action.invoke();return VoidResult.INSTANCE; }
public Object invoke16() {
        action.invoke();return VoidResult.INSTANCE; }

    /**
     * Kind k from 0 to 15 maps to invoke(k+1).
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
            case 10: return invoke11();
            case 11: return invoke12();
            case 12: return invoke13();
            case 13: return invoke14();
            case 14: return invoke15();
            case 15: return invoke16();
            // Kinds of 16 and above, and negative kinds, run the action directly without a helper.
            default: action.invoke(); return VoidResult.INSTANCE;
        }
    }

    public DelegatingAction(int kind, Thunk action) {
        this.kind = kind;
        this.action = action;
    }
}
