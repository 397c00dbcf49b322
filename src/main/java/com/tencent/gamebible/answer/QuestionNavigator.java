/*
 * Shared by components that step through questions together: showNext advances to the next
 * question, and release frees state when the quiz ends.
 */
package com.tencent.gamebible.answer;

public interface QuestionNavigator {

       public abstract void showNext();

       public abstract void release();


    }
