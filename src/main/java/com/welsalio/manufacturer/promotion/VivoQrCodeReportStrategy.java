package com.welsalio.manufacturer.promotion;

import com.welsalio.manufacturer.ManufacturerPromotionStrategy;

/**
 * Vivo QR-code attribution reporting, returned for ManufacturerPromotionFactory.Type.QR_CODE.
 */
public class VivoQrCodeReportStrategy implements ManufacturerPromotionStrategy {
}
