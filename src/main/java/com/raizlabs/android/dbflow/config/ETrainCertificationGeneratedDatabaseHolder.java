package com.raizlabs.android.dbflow.config;

/**
 * 培训认证模块的数据库登记（DBFlow 为模块生成的类）：本模块在此没有要登记的表。
 */
public final class ETrainCertificationGeneratedDatabaseHolder extends DatabaseHolder {
}
