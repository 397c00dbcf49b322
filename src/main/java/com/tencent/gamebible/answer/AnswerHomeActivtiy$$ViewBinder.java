/*
 * Wires AnswerHomeActivtiy's view fields and click handlers to the views of the given source
 * through ButterKnife's Finder. Each required view is looked up by id, cast to the field's type
 * and stored on the target. Clickable views get a DebouncingOnClickListener that forwards to the
 * matching target method. The ids em, el and ej are looked up a second time to fill
 * alphaAnimationViews, so that list holds the same button views as btnRank, btnMyScore and
 * btnStartAnwser.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class AnswerHomeActivtiy$$ViewBinder<T extends AnswerHomeActivtiy> implements ViewBinder<T> {
  /**
   * findRequiredView throws, naming the description string, when an id is absent from the source,
   * so every id here must exist in the layout that was set before binding.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eh, "field 'activityCover'");
    target.activityCover = finder.castView(view, R.id.eh, "field 'activityCover'");
    view = finder.findRequiredView(source, R.id.en, "field 'txtRule'");
    target.txtRule = finder.castView(view, R.id.en, "field 'txtRule'");
    view = finder.findRequiredView(source, R.id.el, "field 'btnMyScore' and method 'gotoMyScore'");
    target.btnMyScore = finder.castView(view, R.id.el, "field 'btnMyScore'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls gotoMyScore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoMyScore();
      }
    });
    view = finder.findRequiredView(source, R.id.ej, "field 'btnStartAnwser' and method 'startAnswer'");
    target.btnStartAnwser = finder.castView(view, R.id.ej, "field 'btnStartAnwser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.em, "field 'btnRank' and method 'gotoRank'");
    target.btnRank = finder.castView(view, R.id.em, "field 'btnRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoRank();
      }
    });
    view = finder.findRequiredView(source, R.id.eo, "field 'btnRule' and method 'showRule'");
    target.btnRule = finder.castView(view, R.id.eo, "field 'btnRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showRule();
      }
    });
    // The back view gets only a click handler and no field on the target.
    view = finder.findRequiredView(source, R.id.ep, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    // List order is rank, my score, then start; showRule fades all three together through this
    // list.
    target.alphaAnimationViews = Utils.listOf(
        (View) finder.findRequiredView(source, R.id.em, "field 'alphaAnimationViews'"), 
        (View) finder.findRequiredView(source, R.id.el, "field 'alphaAnimationViews'"), 
        (View) finder.findRequiredView(source, R.id.ej, "field 'alphaAnimationViews'"));
  }
}
