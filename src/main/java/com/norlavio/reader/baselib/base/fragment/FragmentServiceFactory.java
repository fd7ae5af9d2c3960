package com.norlavio.reader.baselib.base.fragment;

/**
 * Where the module applications register their fragment services at start-up and the main screen finds them.
 * A module that isn't in the build registers nothing and its getter answers null.
 */
public class FragmentServiceFactory {

    private static final FragmentServiceFactory INSTANCE = new FragmentServiceFactory();

    private IFragmentService bookStoreFragmentService;
    private IFragmentService bookShelfFragmentService;
    private IFragmentService categoryFragmentService;
    private IFragmentService mineFragmentService;

    public static FragmentServiceFactory getInstance() {
        return INSTANCE;
    }

    public IFragmentService getBookStoreFragmentService() {
        return bookStoreFragmentService;
    }

    public void setBookStoreFragmentService(IFragmentService service) {
        bookStoreFragmentService = service;
    }

    public IFragmentService getBookShelfFragmentService() {
        return bookShelfFragmentService;
    }

    public void setBookShelfFragmentService(IFragmentService service) {
        bookShelfFragmentService = service;
    }

    public IFragmentService getCategoryFragmentService() {
        return categoryFragmentService;
    }

    public void setCategoryFragmentService(IFragmentService service) {
        categoryFragmentService = service;
    }

    public IFragmentService getMineFragmentService() {
        return mineFragmentService;
    }

    public void setMineFragmentService(IFragmentService service) {
        mineFragmentService = service;
    }
}
