package com.altetor.adapter;

/**
 * 积分记录的一行所对应的单元（JiFenRecordListView持有）
 */
public class JiFenRecordItemUnit {
}
