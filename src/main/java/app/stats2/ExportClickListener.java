/*
 * Copies the figures of one statistics render when it is built, so that a later click on the save
 * button saves exactly those figures. It does this even if the overview has been drawn again since
 * then.
 */
package app.stats2;

import android.view.View;

/**
 * Click handler of the statistics overview's "save to disk" button. It keeps the updater and the
 * seven totals of the render that created it, and passes them unchanged to
 * {@link DeviceStatsUpdater#dispatchUpdate}, which saves them through saveGraphDetails.
 */
public final class ExportClickListener implements View.OnClickListener {
    /**
     * This is passed as the explicit first argument, because dispatchUpdate is a static method and
     * is not called on the updater.
     */
    public final DeviceStatsUpdater updater;
    /**
     * The figures are final primitive copies, so they are fixed at construction and a later change
     * in the caller's values never reaches a click.
     */
    public final double totalKwh;
    public final double totalTime;
    public final long percentageSavedByDimming;
    public final double savedByDimmingKwh;
    public final int comparedWattage;
    public final long percentageSavedVsRef;
    public final double savedVsRefKwh;

    public ExportClickListener(DeviceStatsUpdater updater, double totalKwh, double totalTime, long percentageSavedByDimming,
                               double savedByDimmingKwh, int comparedWattage, long percentageSavedVsRef,
                               double savedVsRefKwh) {
        this.updater = updater;
        this.totalKwh = totalKwh;
        this.totalTime = totalTime;
        this.percentageSavedByDimming = percentageSavedByDimming;
        this.savedByDimmingKwh = savedByDimmingKwh;
        this.comparedWattage = comparedWattage;
        this.percentageSavedVsRef = percentageSavedVsRef;
        this.savedVsRefKwh = savedVsRefKwh;
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes last, after the seven figures in constructor order. Swapping two
        // arguments of the same type, such as the two long percentages, would still compile but
        // would save the wrong figures.
        DeviceStatsUpdater.dispatchUpdate(updater, totalKwh, totalTime, percentageSavedByDimming, savedByDimmingKwh,
                comparedWattage, percentageSavedVsRef, savedVsRefKwh, v);
    }
}
