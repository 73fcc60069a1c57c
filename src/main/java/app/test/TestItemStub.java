/*
 * A SettingsListAdapter whose overrides do nothing: the count is zero, it never reports loading,
 * and fetch, upload and clear are empty.
 */
package app.test;

import app.ui3.SettingsListAdapter;

public class TestItemStub extends SettingsListAdapter {
    @Override
    public int getSetCount() {
        return 0;
    }

    @Override
    public void fetchData(boolean keepChart) {

    }

    @Override
    public void upload() {

    }

    @Override
    public void clearValues() {

    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
