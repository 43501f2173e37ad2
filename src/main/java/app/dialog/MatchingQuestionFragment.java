package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.c1_2;
import androidx.fragment.app.n;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;

import app.binding.QuestionBindingBase;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequests;

import tokyo.grownup.connect.R;

/**
 * Three-question quiz dialog. correctAnswer (1 to 5) picks one of five string sets, and
 * questionNumber (1 to 3) picks the question within that set. The texts come from
 * question_titleS_N, answerS_N_1 and answerS_N_2.
 */
public final class MatchingQuestionFragment extends n {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant.
     * Reading it from ClassInitRunnable therefore initializes this class.
     */
    public static final int INITIAL_INDEX;
    public QuestionBindingBase binding;
    public int correctAnswer;
    /**
     * Starts at 1, and advanceQuestion raises it to at most 3. Nothing in this class moves it past
     * 3.
     */
    public int questionNumber = 1;
    /**
     * Bound to the main looper, so the delayed runnable runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Placeholder that this class never posts. It gives removeCallbacks in R a non-null runnable
     * before question 3 is finished.
     */
    public Runnable hideRunnable = new ClassInitRunnable(0);

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (QuestionBindingBase) androidx.activity.e_2.b(
                "inflater", inflater, inflater, R.layout.fragment_custom_dialog_daily_matching, null,
                "inflate(inflater, tokyo.…ly_matching, null, false)"
        );
        this.binding.setItem(this);
        h0();
        // Candidate set numbers 1 to 5, inclusive at both ends.
        IntRange range = new IntRange(1, 5);
        List arrayList;
        if ((Object) range instanceof Collection) {
            arrayList = c7.s_2.n((Collection) (Object) range);
        } else {
            ArrayList list = new ArrayList();
            c7.s_2.l(range, list);
            arrayList = list;
        }
        // After the shuffle, the element taken below is a random set number. Nothing else in this
        // class changes correctAnswer afterwards.
        Collections.shuffle(arrayList);
        if (arrayList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // Must be set before showQuestion runs. The field defaults to 0, which matches no case
        // there and would leave the question and answers blank.
        this.correctAnswer = ((Number) arrayList.get(c7.j_2.b(arrayList))).intValue();
        showQuestion();
        QuestionBindingBase rootBinding = this.binding;
        if (rootBinding == null) {
            m7.f_2.m("binding");
            throw null;
        }
        View root = rootBinding.w0;
        m7.f_2.e("binding.root", root);
        return root;
    }

    @Override
    public final void Q() {
        Window window;
        super.Q();
        Dialog dialog = this.v0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT in both directions, so the dialog fills the screen.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = this.v0;
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        c1_2.l(0, window);
    }

    /**
     * Moves to the next question. On question 3 it instead plays matching_ok into animationView
     * and schedules a runnable for 5 seconds later, without counting further.
     */
    public final void advanceQuestion() {
        int i = this.questionNumber;
        Handler handler = this.handler;
        // Question 3 is the last one, so questionNumber stays at 3 from here on.
        if (i == 3) {
            GlideRequestBuilder requestBuilder = ((GlideRequests) com.bumptech.glide.c_2.e(Y())).v(R.raw.matching_ok).P();
            PlayOnceListener listener = new PlayOnceListener();
            requestBuilder.U = null;
            requestBuilder.B(listener);
            QuestionBindingBase questionBinding = this.binding;
            if (questionBinding == null) {
                m7.f_2.m("binding");
                throw null;
            }
            requestBuilder.E(questionBinding.animationView);
            androidx.activity.b_2 hideRunnable = new androidx.activity.b_2(4, this);
            // Kept in the field so R can cancel this exact runnable, because removeCallbacks
            // matches by instance.
            this.hideRunnable = hideRunnable;
            // Delay of 5000 ms, that is, 5 seconds.
            handler.postDelayed(hideRunnable, 5000L);
            return;
        }
        this.questionNumber = i + 1;
        showQuestion();
    }

    @Override
    public final void R() {
        super.R();
        // Removes hideRunnable if it is still pending, so it cannot fire after this point. Before
        // question 3 it only meets the unposted placeholder and does nothing.
        this.handler.removeCallbacks(this.hideRunnable);
    }

    /**
     * Sets the number label and, for questionNumber 1 to 3, the question and both answers of set
     * correctAnswer. Example: correctAnswer 4 with questionNumber 2 uses question_title4_2,
     * answer4_2_1 and answer4_2_2.
     */
    public final void showQuestion() {
        String s;
        QuestionBindingBase numberBinding = this.binding;
        // binding is assigned in G, so this method needs G to have run first.
        if (numberBinding == null) {
            m7.f_2.m("binding");
            throw null;
        }
        numberBinding.questionNumberView.setText(t(R.string.text_matching_question_num_value, Integer.valueOf(this.questionNumber)));

        // Every case has the same shape. Number 3 takes the innermost block, 2 the middle block
        // and 1 the bottom block. Any other number returns with only the label updated.
        switch (this.correctAnswer) {
            // Set 1.
            case 1: {
                int i = this.questionNumber;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(s(R.string.question_title1_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(s(R.string.answer1_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            s = s(R.string.answer1_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        // questionNumber outside 1 to 3: the question and answer texts keep
                        // whatever was shown before.
                        return;
                    }
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(s(R.string.question_title1_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(s(R.string.answer1_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    s = s(R.string.answer1_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                questionBinding.questionView.setText(s(R.string.question_title1_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(s(R.string.answer1_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                s = s(R.string.answer1_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 2, laid out like set 1.
            case 2: {
                int i2 = this.questionNumber;
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(s(R.string.question_title2_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(s(R.string.answer2_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            s = s(R.string.answer2_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(s(R.string.question_title2_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(s(R.string.answer2_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    s = s(R.string.answer2_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                questionBinding.questionView.setText(s(R.string.question_title2_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(s(R.string.answer2_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                s = s(R.string.answer2_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 3, laid out like set 1.
            case 3: {
                int i3 = this.questionNumber;
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(s(R.string.question_title3_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(s(R.string.answer3_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            s = s(R.string.answer3_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(s(R.string.question_title3_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(s(R.string.answer3_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    s = s(R.string.answer3_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                questionBinding.questionView.setText(s(R.string.question_title3_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(s(R.string.answer3_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                s = s(R.string.answer3_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 4, laid out like set 1.
            case 4: {
                int i4 = this.questionNumber;
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(s(R.string.question_title4_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(s(R.string.answer4_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            s = s(R.string.answer4_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(s(R.string.question_title4_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(s(R.string.answer4_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    s = s(R.string.answer4_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                questionBinding.questionView.setText(s(R.string.question_title4_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(s(R.string.answer4_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                s = s(R.string.answer4_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // Set 5, laid out like set 1.
            case 5: {
                int i5 = this.questionNumber;
                if (i5 != 1) {
                    if (i5 != 2) {
                        if (i5 == 3) {
                            QuestionBindingBase questionBinding = this.binding;
                            if (questionBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            questionBinding.questionView.setText(s(R.string.question_title5_3));
                            QuestionBindingBase firstAnswerBinding = this.binding;
                            if (firstAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            firstAnswerBinding.firstAnswerView.setText(s(R.string.answer5_3_1));
                            QuestionBindingBase secondAnswerBinding = this.binding;
                            if (secondAnswerBinding == null) {
                                m7.f_2.m("binding");
                                throw null;
                            }
                            s = s(R.string.answer5_3_2);
                            secondAnswerBinding.secondAnswerView.setText(s);
                            return;
                        }
                        return;
                    }
                    QuestionBindingBase questionBinding = this.binding;
                    if (questionBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    questionBinding.questionView.setText(s(R.string.question_title5_2));
                    QuestionBindingBase firstAnswerBinding = this.binding;
                    if (firstAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    firstAnswerBinding.firstAnswerView.setText(s(R.string.answer5_2_1));
                    QuestionBindingBase secondAnswerBinding = this.binding;
                    if (secondAnswerBinding == null) {
                        m7.f_2.m("binding");
                        throw null;
                    }
                    s = s(R.string.answer5_2_2);
                    secondAnswerBinding.secondAnswerView.setText(s);
                    return;
                }
                QuestionBindingBase questionBinding = this.binding;
                if (questionBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                questionBinding.questionView.setText(s(R.string.question_title5_1));
                QuestionBindingBase firstAnswerBinding = this.binding;
                if (firstAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                firstAnswerBinding.firstAnswerView.setText(s(R.string.answer5_1_1));
                QuestionBindingBase secondAnswerBinding = this.binding;
                if (secondAnswerBinding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                s = s(R.string.answer5_1_2);
                secondAnswerBinding.secondAnswerView.setText(s);
                return;
            }
            // correctAnswer outside 1 to 5 changes nothing but the number label.
            default:
                return;
        }
    }
}
