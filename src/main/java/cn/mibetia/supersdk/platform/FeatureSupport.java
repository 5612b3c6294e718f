/*
 * Single-method interface through which an implementation reports, as a boolean, whether something
 * is supported.
 */
package cn.mibetia.supersdk.platform;

public interface FeatureSupport {
    boolean isSupported();
}
