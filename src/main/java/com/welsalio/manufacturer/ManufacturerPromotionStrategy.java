package com.welsalio.manufacturer;

/**
 * 厂商推广策略
 */
public interface ManufacturerPromotionStrategy {
}
