package com.bravofen.dunmi.contract.model

/**
 * 提醒
 */
interface RemindDataSource
