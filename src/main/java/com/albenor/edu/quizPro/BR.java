/*
 * Gives each name a fixed int constant, numbered consecutively from 0 to 27 in alphabetical order
 * of the names; since no two values repeat, each number identifies exactly one name.
 */
package com.albenor.edu.quizPro;

public class BR {
  public static final int _all = 0;

  public static final int answer = 1;

  public static final int callback = 2;

  public static final int checkBoxVisible = 3;

  public static final int comment = 4;

  public static final int deleteAllowed = 5;

  public static final int display_results = 6;

  public static final int hint = 7;

  public static final int inputTextAllowed = 8;

  public static final int isEmpty = 9;

  public static final int isExpanded = 10;

  public static final int isLoading = 11;

  public static final int isSaving = 12;

  public static final int numAttempts = 13;

  public static final int numQuestions = 14;

  /**
   * numQuestions and num_questions are different names, so they get separate constants, 14 and 15,
   * and using one never matches the other.
   */
  public static final int num_questions = 15;

  public static final int password = 16;

  public static final int position = 17;

  public static final int product = 18;

  public static final int productViewModel = 19;

  public static final int publishID = 20;

  public static final int question = 21;

  public static final int quiz = 22;

  public static final int quizBrief = 23;

  public static final int quizMeta = 24;

  public static final int results = 25;

  public static final int timestamp = 26;

  public static final int type = 27;
}
