/*
 * Groups ActivityDetails lists under nine categories. The class has only getters, and none of its
 * own code assigns a field, so each list is null unless the private fields are filled from outside
 * these methods.
 */
package com.velvoro.model;

import java.util.List;

public class TodaysListOfObjects {

  private List<ActivityDetails> adjournment;
  private List<ActivityDetails> argument;
  private List<ActivityDetails> bail;
  private List<ActivityDetails> charge;
  private List<ActivityDetails> judgement;
  private List<ActivityDetails> legal;
  private List<ActivityDetails> misc;
  private List<ActivityDetails> other;
  private List<ActivityDetails> witness;

  /**
   * Each getter returns the stored list itself rather than a copy, so changes a caller makes to it
   * are visible through this object.
   */
  public List<ActivityDetails> getAdjournment() {
    return adjournment;
  }

  public List<ActivityDetails> getArgument() {
    return argument;
  }

  public List<ActivityDetails> getBail() {
    return bail;
  }

  public List<ActivityDetails> getCharge() {
    return charge;
  }

  public List<ActivityDetails> getJudgement() {
    return judgement;
  }

  public List<ActivityDetails> getLegal() {
    return legal;
  }

  public List<ActivityDetails> getMisc() {
    return misc;
  }

  public List<ActivityDetails> getOther() {
    return other;
  }

  public List<ActivityDetails> getWitness() {
    return witness;
  }
}
