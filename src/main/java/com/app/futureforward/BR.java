/*
 * Holds integer ids for bindable variables and observable properties, each one distinct and
 * together covering 0 through 18. The binding classes compare setVariable ids against viewModel
 * and treat a change reported with _all as a change to the whole object.
 */
package com.app.futureforward;

public class BR {
  public static final int _all = 0;

  public static final int choose_brand = 6;

  public static final int choose_interest = 12;

  public static final int clickListener = 17;

  public static final int email = 16;

  public static final int emailMobile = 4;

  public static final int errorPassword = 15;

  public static final int erroremail = 1;

  public static final int errormobile = 7;

  public static final int errorname = 3;

  public static final int errorpassword = 2;

  public static final int errorrepassword = 18;

  public static final int mobile = 5;

  public static final int name = 13;

  public static final int password = 9;

  public static final int repassword = 10;

  public static final int viewModel = 14;

  public static final int viewModel1 = 11;

  public static final int viewSinupModel = 8;
}
