/*
 * Declares the bean class CollectResult, whose body declares no fields or methods.
 */
package cn.mibetia.supersdk.bean;

public class CollectResult {
}
