/*
 * Abstract binding that stores the five views of a question card in final fields and holds the
 * MatchingQuestionFragment item that subclasses set through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.MatchingQuestionFragment;

public abstract class QuestionBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView firstAnswerView;

  @NonNull
  public final TextView secondAnswerView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TextView questionNumberView;

  /**
   * This field is null until setItem runs; QuestionBinding reads it on every answer click and
   * ignores the click while it is null.
   */
  public MatchingQuestionFragment item;

  public QuestionBindingBase(View view, ImageView animationView, TextView firstAnswerView,
      TextView secondAnswerView, TextView questionView, TextView questionNumberView) {
    super(null, view, 0);
    this.animationView = animationView;
    this.firstAnswerView = firstAnswerView;
    this.secondAnswerView = secondAnswerView;
    this.questionView = questionView;
    this.questionNumberView = questionNumberView;
  }

  public abstract void setItem(MatchingQuestionFragment item);
}
