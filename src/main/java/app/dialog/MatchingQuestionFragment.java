/*
 * Runs a three-question quiz in a full-screen, non-cancelable dialog. onCreateView shuffles the
 * numbers 1 to 5 and keeps the last one as correctAnswer, which selects one of five question sets;
 * showQuestion then fills the number label, the question and two answers for questionNumber. Each
 * advanceQuestion call moves on to the next question until 3. After that it plays the matching_ok
 * animation once and posts a FinishRunnable for 5 seconds later, which dismisses the dialog and
 * sets an empty fragment result under ARG_REQUEST_KEY. onStop removes that pending runnable
 * through the shared hideRunnable field.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import app.binding.QuestionBindingBase;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequests;

import tokyo.grownup.connect.R;

public final class MatchingQuestionFragment extends DialogFragment {
    /**
     * Assigned in the static block, so it is not a compile-time constant; ClassInitRunnable kind 0
     * reads it.
     */
    public static final int INITIAL_INDEX;
    /**
     * Assigned in onCreateView; every use re-reads it and throws Kotlin's uninitialized-property
     * exception if it is still null.
     */
    public QuestionBindingBase binding;
    /**
     * Picks the question set in showQuestion. It stays 0 until onCreateView sets it to a value
     * from 1 to 5, and 0 would match only the default case there.
     */
    public int correctAnswer;
    /**
     * 1-based number of the question on screen; advanceQuestion raises it from 1 to 3 and never
     * past 3.
     */
    public int questionNumber = 1;
    /**
     * Bound to the main looper, so the posted FinishRunnable runs on the UI thread, where dismiss
     * and the fragment manager must be used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Placeholder that this class never posts. It gives removeCallbacks in onStop a non-null runnable
     * before question 3 is finished.
     */
    public Runnable hideRunnable = new ClassInitRunnable(0);

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before the showQuestion call below, which reads it.
        this.binding = (QuestionBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_daily_matching, null, false);
        this.binding.setItem(this);
        setCancelable(false);
        // IntRange is inclusive at both ends: 1, 2, 3, 4 and 5.
        IntRange range = new IntRange(1, 5);
        List arrayList;
        // Both branches produce a new mutable list of the five values, which shuffle needs because
        // it reorders in place.
        if ((Object) range instanceof Collection) {
            arrayList = CollectionsKt.toMutableList((Collection) (Object) range);
        } else {
            ArrayList list = new ArrayList();
            CollectionsKt.toCollection(range, list);
            arrayList = list;
        }
        // Taking the last element after a shuffle gives each of 1 to 5 about the same chance.
        // Example: a shuffled [3, 1, 5, 2, 4] has last index 4, so correctAnswer is 4 and set 4 is
        // shown.
        Collections.shuffle(arrayList);
        // The list always holds five values, so this throw is not reached.
        if (arrayList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        this.correctAnswer = ((Number) arrayList.get(CollectionsKt.getLastIndex(arrayList))).intValue();
        // Draws question 1 now, so the view is filled before it is returned.
        showQuestion();
        QuestionBindingBase rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 for both sizes is MATCH_PARENT.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * At questionNumber 1 or 2 this increments and redraws. At 3 it leaves the number at 3, so
     * every later call replays the animation, cancels the pending finish and posts a new one,
     * pushing the 5-second timer back each time.
     */
    public final void advanceQuestion() {
        int i = this.questionNumber;
        Handler handler = this.handler;
        if (i == 3) {
            // The raw resource matching_ok is loaded with fitCenter and later shown in
            // animationView.
            GlideRequestBuilder requestBuilder = ((GlideRequests) com.bumptech.glide.Glide.with(requireContext())).load(R.raw.matching_ok).fitCenter();
            PlayOnceListener listener = new PlayOnceListener();
            // listener(null) drops any listener already on the builder, so PlayOnceListener ends
            // up as the only one and a GIF plays a single loop.
            requestBuilder.listener(null);
            requestBuilder.addListener(listener);
            QuestionBindingBase questionBinding = this.binding;
            if (questionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder.into(questionBinding.animationView);
            // Removes the earlier finish, or the placeholder on the first call, so at most one
            // FinishRunnable is ever pending.
            handler.removeCallbacks(this.hideRunnable);
            Runnable hideRunnable = new FinishRunnable(this);
            // Kept in the field so onStop can cancel this exact runnable, because removeCallbacks
            // matches by instance.
            this.hideRunnable = hideRunnable;
            // The dialog closes 5000 ms after the last answer unless onStop or another call here
            // removes this runnable first.
            handler.postDelayed(hideRunnable, 5000L);
            return;
        }
        // Question 1 goes to 2 and 2 goes to 3; showQuestion then swaps in the texts for the new
        // number.
        this.questionNumber = i + 1;
        showQuestion();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After a stop nothing pending runs, so the dialog neither dismisses nor sets a result
        // later. Nothing reposts it on a later onStart, so the result is only set if the fragment
        // stays started for the full 5 seconds.
        this.handler.removeCallbacks(this.hideRunnable);
    }

    /**
     * Runs 5 seconds after the last answer: closes the dialog and hands the result on under
     * ARG_REQUEST_KEY.
     */
    static final class FinishRunnable implements Runnable {
        /**
         * Holds the fragment for as long as the runnable is posted; onStop's removeCallbacks is
         * what drops a pending one.
         */
        private final MatchingQuestionFragment fragment;

        FinishRunnable(MatchingQuestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            fragment.dismiss();
            // A missing ARG_REQUEST_KEY falls back to the default given here.
            String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
            // The result Bundle carries no values; a listener registered for requestKey learns
            // only that the quiz ended.
            fragment.getParentFragmentManager().setFragmentResult(requestKey, new Bundle());
        }
    }

    /**
     * Chooses strings on two levels: correctAnswer picks set 1 to 5 and questionNumber picks
     * question 1 to 3, with resources named question_titleS_Q, answerS_Q_1 and answerS_Q_2.
     * Example: correctAnswer 4 and questionNumber 2 show question_title4_2, answer4_2_1 and
     * answer4_2_2. Outside those ranges only the number label changes.
     */
    public final void showQuestion() {
        String s;
        QuestionBindingBase numberBinding = this.binding;
        // binding is assigned in onCreateView, so this method needs it to have run first.
        if (numberBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getString formats questionNumber into the text_matching_question_num_value template, so
        // question 2 passes 2.
        numberBinding.questionNumberView.setText(getString(R.string.text_matching_question_num_value, Integer.valueOf(this.questionNumber)));

        // Each case sets the question text first, then the first and second answer views, in that
        // order.
        switch (this.correctAnswer) {
            case 1: {
                // The nested tests check 3 and then 2, with question 1 handled at the bottom of
                // the case: 1 skips both ifs, and 2 skips only the outer one.
                int i = this.questionNumber;
                if (i != 1) {
                    if (i != 2) {
                        // Question 3 is the last one; after it, advanceQuestion stops moving and
                        // starts the finish sequence.
                        if (i == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            // Each step re-reads binding and repeats the null check, throwing the
                            // same exception; a non-null binding passes all of them.
                            if (questionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(getString(R.string.question_title1_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // answerS_Q_1 always goes to firstAnswerView and answerS_Q_2 to
                            // secondAnswerView, so swapping them would swap what the two answer
                            // views show.
                            firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer1_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            s = getString(R.string.answer1_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        // Reached for any questionNumber other than 1, 2 or 3, such as 0 or 4, and
                        // leaves the question and answers as they were.
                        return;
                    }
                    // Question 2 is reached only when questionNumber is exactly 2.
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(getString(R.string.question_title1_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer1_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    s = getString(R.string.answer1_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                // Question 1 is the only path left, taken when questionNumber equals 1.
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionBinding.questionView.setText(getString(R.string.question_title1_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer1_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                s = getString(R.string.answer1_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 2 has the same shape as set 1, with resources question_title2_Q, answer2_Q_1 and
            // answer2_Q_2.
            case 2: {
                int i2 = this.questionNumber;
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(getString(R.string.question_title2_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer2_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            s = getString(R.string.answer2_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        // The same no-change exit for numbers other than 1, 2 or 3.
                        return;
                    }
                    // Question 2 of set 2, shown after the first advanceQuestion call when
                    // correctAnswer is 2.
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(getString(R.string.question_title2_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer2_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    s = getString(R.string.answer2_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                // Question 1 of set 2, shown straight from onCreateView when the shuffle ends in
                // 2.
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionBinding.questionView.setText(getString(R.string.question_title2_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer2_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                s = getString(R.string.answer2_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 3 is chosen when the shuffled list ends in 3, and it follows the same layout
            // with question_title3_Q and answer3_Q_1 and answer3_Q_2.
            case 3: {
                int i3 = this.questionNumber;
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(getString(R.string.question_title3_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer3_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            s = getString(R.string.answer3_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        // The same no-change exit for numbers outside 1 to 3.
                        return;
                    }
                    // Question 2 of set 3.
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(getString(R.string.question_title3_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer3_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    s = getString(R.string.answer3_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                // Question 1 of set 3.
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionBinding.questionView.setText(getString(R.string.question_title3_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer3_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                s = getString(R.string.answer3_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 4 has the same shape; questionNumber 1 shows question_title4_1 with answer4_1_1
            // and answer4_1_2.
            case 4: {
                int i4 = this.questionNumber;
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(getString(R.string.question_title4_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer4_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            s = getString(R.string.answer4_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    // Question 2 of set 4.
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(getString(R.string.question_title4_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer4_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    s = getString(R.string.answer4_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                // Question 1 of set 4.
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionBinding.questionView.setText(getString(R.string.question_title4_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer4_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                s = getString(R.string.answer4_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 5 is the highest value the shuffle can yield and has the same shape, with
            // question_title5_Q and answer5_Q_1 and answer5_Q_2.
            case 5: {
                int i5 = this.questionNumber;
                if (i5 != 1) {
                    if (i5 != 2) {
                        if (i5 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(getString(R.string.question_title5_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer5_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            s = getString(R.string.answer5_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    // Question 2 of set 5.
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(getString(R.string.question_title5_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer5_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    s = getString(R.string.answer5_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                // Question 1 of set 5.
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionBinding.questionView.setText(getString(R.string.question_title5_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(getString(R.string.answer5_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                s = getString(R.string.answer5_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Reached only if correctAnswer is outside 1 to 5, for example the field's 0 before
            // onCreateView; then only the number label was set.
            default:
                return;
        }
    }
}
