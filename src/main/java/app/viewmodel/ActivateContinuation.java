/*
 * Holds the suspended state of StartupViewModel.activate: result keeps the value the coroutine
 * resumes with, label keeps the resume point, and startupViewModel is the instance the call runs
 * on. On resumption, invokeSuspend stores that value and re-enters activate with this same object.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "tokyo.grownup.connect.viewmodel.StartupViewModel", f = "StartupViewModel.kt", l = {321}, m = "activate")
public final class ActivateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StartupViewModel outer;
    public final StartupViewModel startupViewModel;

    public ActivateContinuation(StartupViewModel startupViewModel, Continuation<? super ActivateContinuation> completion) {
        super((Continuation) completion);
        this.startupViewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is OR-ed in, so the low bits of label still hold the resume point while the
        // top bit flags this entry as a resumption.
        label |= Integer.MIN_VALUE;
        return StartupViewModel.activate(startupViewModel, this);
    }
}
