/*
 * Declares one method that takes a V2RayProxyOnlyService so its members can be injected.
 */
package com.belvetec.ang.service;

public interface V2RayProxyOnlyService_GeneratedInjector {
  void injectV2RayProxyOnlyService(V2RayProxyOnlyService v2RayProxyOnlyService);
}
