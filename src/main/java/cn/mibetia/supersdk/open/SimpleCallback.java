/*
 * Declares the generic interface SimpleCallback over T; it declares no methods.
 */
package cn.mibetia.supersdk.open;

public interface SimpleCallback<T> {
}
