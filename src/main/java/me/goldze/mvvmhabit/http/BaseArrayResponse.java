package me.goldze.mvvmhabit.http;

import java.util.List;

/**
 * An answer whose result is a JSON array.
 */
public class BaseArrayResponse<T> extends BaseResponse<List<T>> {
}
