/*
 * Pairs a service name with its list of sub-service entries. toString returns only the name, so
 * anything that renders items through toString, such as Android's ArrayAdapter, shows that name.
 */
package com.velvoro.model;

import java.util.List;

public class ServiceMenuModel {

  public String serviceName;
  public List<SubServiceList> subServiceList;

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public List<SubServiceList> getSubServiceList() {
    return subServiceList;
  }

  public void setSubServiceList(List<SubServiceList> subServiceList) {
    this.subServiceList = subServiceList;
  }

  public String toString() {
    return serviceName;
  }

  /** An entry of the service's sub-menu; nothing reads its members yet. */
  public static class SubServiceList {
  }
}
