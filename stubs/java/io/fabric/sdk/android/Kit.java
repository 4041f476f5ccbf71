// Stand-in for Fabric's Kit (io.fabric.sdk.android; no registry here serves it): the base of the services Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
