/*
 * Declares one method that takes a V2RayVpnService so its members can be injected.
 */
package com.belvetec.ang.service;

public interface V2RayVpnService_GeneratedInjector {
  void injectV2RayVpnService(V2RayVpnService v2RayVpnService);
}
