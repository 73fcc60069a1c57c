/*
 * Shows setting, information and statistics pages for the selected devices as up to four tabs over
 * a swipeable pager. onCreateView builds the tab strip, the pager and its adapter, twelve reusable
 * OverviewFragment pages, and one list model for each device type and page. For each tab, the
 * adapter's getItem takes the page chosen through the matching set...Page method and hands it the
 * model for the selection's common device type. It hands over null instead when the selection is
 * empty, of unknown type or mixed. The page setters only store a choice, so refresh must follow
 * them, and both need onCreateView to have run first.
 */
package app.slider;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.manager.slider.utility.HackyViewPager;
import com.obvetia.eosmanager.manager.slider.utility.SlidingTabLayout;

import app.chart.OverviewFragment;
import app.ui3.DeviceSettingsAdapter;
import device.type.DeviceModel;

import log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every page model lives in its own field, so getItem can pick one by tab, page and device type
 * without building lists on each page request. onCreateView assigns all of these fields again
 * whenever it runs. The four page fields and the view references are state shared between the
 * public setters, refresh and the inner adapter, which reads them through the enclosing instance.
 */
public class SliderMainContentFragment extends Fragment {

    /**
     * Tab strip bound to viewPager. refresh binds it again so that it can pick up a changed tab
     * count. It is null until onCreateView has run, and refresh dereferences it without a check.
     */
    private SlidingTabLayout slidingTabLayout;
    /**
     * Pager found in the inflated layout and cast to HackyViewPager. The cast throws
     * ClassCastException if the view with that id is of an unrelated class.
     */
    private HackyViewPager viewPager;
    /**
     * The single adapter instance for viewPager, created in onCreateView around the child
     * FragmentManager. refresh calls notifyDataSetChanged on it to make the pager ask getItem for
     * every page again.
     */
    private SectionsPagerAdapter pagerAdapter;

    /**
     * Twelve page fragments, one for each tab and page pair, created anew in each onCreateView.
     * getItem never creates an OverviewFragment. It hands out these same instances after swapping
     * their model with setModel, so a page's fragment object stays the same while its content
     * follows the selection.
     */
    private OverviewFragment basicConfigFragment;
    private OverviewFragment basicInfoFragment;
    private OverviewFragment basicStatFragment;
    /**
     * Advanced tab pages. Which of the three getItem returns depends on advancedPage, and only the
     * returned one gets a new model on that call.
     */
    private OverviewFragment advancedConfigFragment;
    private OverviewFragment advancedInfoFragment;
    private OverviewFragment advancedStatFragment;
    /**
     * Expert tab pages. Unlike the basic and advanced info and stat pages, these get no
     * setEditable call from getItem.
     */
    private OverviewFragment expertConfigFragment;
    private OverviewFragment expertInfoFragment;
    private OverviewFragment expertStatFragment;
    /**
     * Service tab pages. They are only requested when getCount reports four tabs, that is when the
     * service tab flag in MainApplication is enabled.
     */
    private OverviewFragment serviceConfigFragment;
    private OverviewFragment serviceInfoFragment;
    private OverviewFragment serviceStatFragment;

    /**
     * Basic config models, one field per device type. getItem passes one of them to
     * basicConfigFragment.setModel when basicPage is BASIC_CONFIG and every selected device has
     * that type.
     */
    private DeviceSettingsAdapter luciGen1BasicConfig;
    private DeviceSettingsAdapter ambienteGen1BasicConfig;
    private DeviceSettingsAdapter multiIoBridgeGen1BasicConfig;
    private DeviceSettingsAdapter singleInBridgeGen1BasicConfig;
    private DeviceSettingsAdapter elenaGen1BasicConfig;
    private DeviceSettingsAdapter rgbLuciGen1BasicConfig;
    private DeviceSettingsAdapter leafCarrierBasicConfig;
    private DeviceSettingsAdapter luciGen2BasicConfig;
    private DeviceSettingsAdapter rgbLedSpotBasicConfig;
    private DeviceSettingsAdapter avioraBasicConfig;
    private DeviceSettingsAdapter daliBridgeBasicConfig;
    private DeviceSettingsAdapter singleInBridgeGen2BasicConfig;
    private DeviceSettingsAdapter multiIoBridgeGen2BasicConfig;
    private DeviceSettingsAdapter ambienteGen2BasicConfig;
    private DeviceSettingsAdapter elenaGen2BasicConfig;
    private DeviceSettingsAdapter rgbLuciGen2BasicConfig;
    /**
     * This basic config field uses its own model class instead of DeviceSettingsAdapter.
     */
    private app.display.info.DigitnetCharsAdapter dd20BasicConfig;

    /**
     * Basic info models. After getItem passes one to basicInfoFragment, it also sets that page to
     * non-editable, whichever model or null was chosen.
     */
    private DeviceSettingsAdapter luciGen1BasicInfo;
    private DeviceSettingsAdapter ambienteGen1BasicInfo;
    private DeviceSettingsAdapter multiIoBridgeGen1BasicInfo;
    private DeviceSettingsAdapter singleInBridgeGen1BasicInfo;
    private DeviceSettingsAdapter elenaGen1BasicInfo;
    private DeviceSettingsAdapter rgbLuciGen1BasicInfo;
    private DeviceSettingsAdapter leafCarrierBasicInfo;
    private DeviceSettingsAdapter luciGen2BasicInfo;
    private DeviceSettingsAdapter rgbLedSpotBasicInfo;
    private DeviceSettingsAdapter avioraBasicInfo;
    private DeviceSettingsAdapter daliBridgeBasicInfo;
    private DeviceSettingsAdapter singleInBridgeGen2BasicInfo;
    private DeviceSettingsAdapter multiIoBridgeGen2BasicInfo;
    private DeviceSettingsAdapter ambienteGen2BasicInfo;
    private DeviceSettingsAdapter elenaGen2BasicInfo;
    private DeviceSettingsAdapter rgbLuciGen2BasicInfo;
    private DeviceSettingsAdapter dd20BasicInfo;

    /**
     * Basic stat fields mix per-type statistics adapters and DeviceSettingsAdapter, matching how
     * each is built in onCreateView.
     */
    private app.stats2.DeviceStatsUpdater luciGen1BasicStat;
    /**
     * Each field's declared type must match the class that onCreateView constructs for it. Giving
     * a type a different basic stat adapter therefore means changing the field's type here as
     * well.
     */
    private app.lightmenu.StatsAdapter ambienteGen1BasicStat;
    private DeviceSettingsAdapter multiIoBridgeGen1BasicStat;
    private DeviceSettingsAdapter singleInBridgeGen1BasicStat;
    private app.menu.basic.StatsAdapter elenaGen1BasicStat;
    private app.stats3.StatsListAdapter rgbLuciGen1BasicStat;
    private app.outputs.OverviewAdapter leafCarrierBasicStat;
    private app.stats5.StatsAdapter luciGen2BasicStat;
    /**
     * Two fields share the OverviewListAdapter class, but onCreateView builds a separate instance
     * for each. The power supply's basic stat field further down is a third instance of that same
     * class.
     */
    private app.overview.OverviewListAdapter rgbLedSpotBasicStat;
    private app.overview.OverviewListAdapter avioraBasicStat;
    private DeviceSettingsAdapter daliBridgeBasicStat;
    private DeviceSettingsAdapter singleInBridgeGen2BasicStat;
    private DeviceSettingsAdapter multiIoBridgeGen2BasicStat;
    private app.stats4.StatsAdapter ambienteGen2BasicStat;
    /**
     * Held as app.test.TestItemStub and passed to setModel exactly like the other basic stat
     * models.
     */
    private app.test.TestItemStub elenaGen2BasicStat;
    private app.display.menu.StatsAdapter rgbLuciGen2BasicStat;
    private DeviceSettingsAdapter dd20BasicStat;

    /**
     * Advanced config models. Most come from a DeviceModel constant's advanced list. The leaf
     * carrier's list depends on the product variant that onCreateView reads, and
     * dd20AdvancedConfig uses its own settings builder.
     */
    private DeviceSettingsAdapter luciGen1AdvancedConfig;
    private DeviceSettingsAdapter ambienteGen1AdvancedConfig;
    private DeviceSettingsAdapter multiIoBridgeGen1AdvancedConfig;
    private DeviceSettingsAdapter singleInBridgeGen1AdvancedConfig;
    private DeviceSettingsAdapter elenaGen1AdvancedConfig;
    private DeviceSettingsAdapter rgbLuciGen1AdvancedConfig;
    private DeviceSettingsAdapter leafCarrierAdvancedConfig;
    private DeviceSettingsAdapter luciGen2AdvancedConfig;
    private DeviceSettingsAdapter rgbLedSpotAdvancedConfig;
    private DeviceSettingsAdapter avioraAdvancedConfig;
    private DeviceSettingsAdapter daliBridgeAdvancedConfig;
    private DeviceSettingsAdapter singleInBridgeGen2AdvancedConfig;
    private DeviceSettingsAdapter multiIoBridgeGen2AdvancedConfig;
    private DeviceSettingsAdapter ambienteGen2AdvancedConfig;
    private DeviceSettingsAdapter elenaGen2AdvancedConfig;
    private DeviceSettingsAdapter rgbLuciGen2AdvancedConfig;
    private DeviceSettingsAdapter dd20AdvancedConfig;

    /**
     * Advanced info models. They are shown read-only, because getItem calls setEditable(false) on
     * advancedInfoFragment after choosing one.
     */
    private DeviceSettingsAdapter luciGen1AdvancedInfo;
    private DeviceSettingsAdapter ambienteGen1AdvancedInfo;
    private DeviceSettingsAdapter multiIoBridgeGen1AdvancedInfo;
    private DeviceSettingsAdapter singleInBridgeGen1AdvancedInfo;
    private DeviceSettingsAdapter elenaGen1AdvancedInfo;
    private DeviceSettingsAdapter rgbLuciGen1AdvancedInfo;
    private DeviceSettingsAdapter leafCarrierAdvancedInfo;
    private DeviceSettingsAdapter luciGen2AdvancedInfo;
    private DeviceSettingsAdapter rgbLedSpotAdvancedInfo;
    private DeviceSettingsAdapter avioraAdvancedInfo;
    private DeviceSettingsAdapter daliBridgeAdvancedInfo;
    private DeviceSettingsAdapter singleInBridgeGen2AdvancedInfo;
    private DeviceSettingsAdapter multiIoBridgeGen2AdvancedInfo;
    private DeviceSettingsAdapter ambienteGen2AdvancedInfo;
    private DeviceSettingsAdapter elenaGen2AdvancedInfo;
    private DeviceSettingsAdapter rgbLuciGen2AdvancedInfo;
    private DeviceSettingsAdapter dd20AdvancedInfo;

    /**
     * Advanced stat models. They are all DeviceSettingsAdapter, unlike the mixed basic stat group,
     * and their page is also marked non-editable.
     */
    private DeviceSettingsAdapter luciGen1AdvancedStat;
    private DeviceSettingsAdapter ambienteGen1AdvancedStat;
    private DeviceSettingsAdapter multiIoBridgeGen1AdvancedStat;
    private DeviceSettingsAdapter singleInBridgeGen1AdvancedStat;
    private DeviceSettingsAdapter elenaGen1AdvancedStat;
    private DeviceSettingsAdapter rgbLuciGen1AdvancedStat;
    private DeviceSettingsAdapter leafCarrierAdvancedStat;
    private DeviceSettingsAdapter luciGen2AdvancedStat;
    private DeviceSettingsAdapter rgbLedSpotAdvancedStat;
    private DeviceSettingsAdapter avioraAdvancedStat;
    private DeviceSettingsAdapter daliBridgeAdvancedStat;
    private DeviceSettingsAdapter singleInBridgeGen2AdvancedStat;
    private DeviceSettingsAdapter multiIoBridgeGen2AdvancedStat;
    private DeviceSettingsAdapter ambienteGen2AdvancedStat;
    private DeviceSettingsAdapter elenaGen2AdvancedStat;
    private DeviceSettingsAdapter rgbLuciGen2AdvancedStat;
    private DeviceSettingsAdapter dd20AdvancedStat;

    /**
     * Expert config models, used when expertPage is EXPERT_CONFIG. As on the other config pages,
     * getItem makes no setEditable call for them.
     */
    private DeviceSettingsAdapter luciGen1ExpertConfig;
    private DeviceSettingsAdapter ambienteGen1ExpertConfig;
    private DeviceSettingsAdapter multiIoBridgeGen1ExpertConfig;
    private DeviceSettingsAdapter singleInBridgeGen1ExpertConfig;
    private DeviceSettingsAdapter elenaGen1ExpertConfig;
    private DeviceSettingsAdapter rgbLuciGen1ExpertConfig;
    private DeviceSettingsAdapter leafCarrierExpertConfig;
    private DeviceSettingsAdapter luciGen2ExpertConfig;
    private DeviceSettingsAdapter rgbLedSpotExpertConfig;
    private DeviceSettingsAdapter avioraExpertConfig;
    private DeviceSettingsAdapter daliBridgeExpertConfig;
    private DeviceSettingsAdapter singleInBridgeGen2ExpertConfig;
    private DeviceSettingsAdapter multiIoBridgeGen2ExpertConfig;
    private DeviceSettingsAdapter ambienteGen2ExpertConfig;
    private DeviceSettingsAdapter elenaGen2ExpertConfig;
    private DeviceSettingsAdapter rgbLuciGen2ExpertConfig;
    private DeviceSettingsAdapter dd20ExpertConfig;

    /**
     * Expert info models, one for each device type, in the same type order as the other per-tab
     * groups above.
     */
    private DeviceSettingsAdapter luciGen1ExpertInfo;
    private DeviceSettingsAdapter ambienteGen1ExpertInfo;
    private DeviceSettingsAdapter multiIoBridgeGen1ExpertInfo;
    private DeviceSettingsAdapter singleInBridgeGen1ExpertInfo;
    private DeviceSettingsAdapter elenaGen1ExpertInfo;
    private DeviceSettingsAdapter rgbLuciGen1ExpertInfo;
    private DeviceSettingsAdapter leafCarrierExpertInfo;
    private DeviceSettingsAdapter luciGen2ExpertInfo;
    private DeviceSettingsAdapter rgbLedSpotExpertInfo;
    private DeviceSettingsAdapter avioraExpertInfo;
    private DeviceSettingsAdapter daliBridgeExpertInfo;
    private DeviceSettingsAdapter singleInBridgeGen2ExpertInfo;
    private DeviceSettingsAdapter multiIoBridgeGen2ExpertInfo;
    private DeviceSettingsAdapter ambienteGen2ExpertInfo;
    private DeviceSettingsAdapter elenaGen2ExpertInfo;
    private DeviceSettingsAdapter rgbLuciGen2ExpertInfo;
    private DeviceSettingsAdapter dd20ExpertInfo;

    /**
     * Expert stat models. getItem returns expertStatFragment holding one of these, or holding null
     * when the selection has no single known type.
     */
    private DeviceSettingsAdapter luciGen1ExpertStat;
    private DeviceSettingsAdapter ambienteGen1ExpertStat;
    private DeviceSettingsAdapter multiIoBridgeGen1ExpertStat;
    private DeviceSettingsAdapter singleInBridgeGen1ExpertStat;
    private DeviceSettingsAdapter elenaGen1ExpertStat;
    private DeviceSettingsAdapter rgbLuciGen1ExpertStat;
    private DeviceSettingsAdapter leafCarrierExpertStat;
    private DeviceSettingsAdapter luciGen2ExpertStat;
    private DeviceSettingsAdapter rgbLedSpotExpertStat;
    private DeviceSettingsAdapter avioraExpertStat;
    private DeviceSettingsAdapter daliBridgeExpertStat;
    private DeviceSettingsAdapter singleInBridgeGen2ExpertStat;
    private DeviceSettingsAdapter multiIoBridgeGen2ExpertStat;
    private DeviceSettingsAdapter ambienteGen2ExpertStat;
    private DeviceSettingsAdapter elenaGen2ExpertStat;
    private DeviceSettingsAdapter rgbLuciGen2ExpertStat;
    private DeviceSettingsAdapter dd20ExpertStat;

    /**
     * Service models exist only for the types that have cases in the three service switches. They
     * are declared in threes per type, in the order config, info, stat.
     */
    private DeviceSettingsAdapter luciGen2ServiceConfig;
    private DeviceSettingsAdapter luciGen2ServiceInfo;
    private DeviceSettingsAdapter luciGen2ServiceStat;
    private DeviceSettingsAdapter singleInBridgeGen2ServiceConfig;
    private DeviceSettingsAdapter singleInBridgeGen2ServiceInfo;
    private DeviceSettingsAdapter singleInBridgeGen2ServiceStat;
    private DeviceSettingsAdapter ambienteGen2ServiceConfig;
    private DeviceSettingsAdapter ambienteGen2ServiceInfo;
    private DeviceSettingsAdapter ambienteGen2ServiceStat;
    private DeviceSettingsAdapter multiIoBridgeGen2ServiceConfig;
    private DeviceSettingsAdapter multiIoBridgeGen2ServiceInfo;
    private DeviceSettingsAdapter multiIoBridgeGen2ServiceStat;
    private DeviceSettingsAdapter daliBridgeServiceConfig;
    private DeviceSettingsAdapter daliBridgeServiceInfo;
    private DeviceSettingsAdapter daliBridgeServiceStat;
    private DeviceSettingsAdapter dd20ServiceConfig;
    private DeviceSettingsAdapter dd20ServiceInfo;
    private DeviceSettingsAdapter dd20ServiceStat;
    private DeviceSettingsAdapter rgbLuciGen2ServiceConfig;
    private DeviceSettingsAdapter rgbLuciGen2ServiceInfo;
    private DeviceSettingsAdapter rgbLuciGen2ServiceStat;

    /**
     * From here on the fields are grouped by device type, twelve each: one for every tab and page
     * pair, instead of grouping by page as above.
     */
    private DeviceSettingsAdapter luciHortiBasicConfig;
    private DeviceSettingsAdapter luciHortiBasicInfo;
    /**
     * The only field in this group that is not a DeviceSettingsAdapter. getItem hands it to
     * basicStatFragment when the selection is of this type.
     */
    private app.config5.StatisticsAdapter luciHortiBasicStat;
    private DeviceSettingsAdapter luciHortiAdvancedConfig;
    private DeviceSettingsAdapter luciHortiAdvancedInfo;
    private DeviceSettingsAdapter luciHortiAdvancedStat;
    private DeviceSettingsAdapter luciHortiExpertConfig;
    private DeviceSettingsAdapter luciHortiExpertInfo;
    private DeviceSettingsAdapter luciHortiExpertStat;
    private DeviceSettingsAdapter luciHortiServiceConfig;
    private DeviceSettingsAdapter luciHortiServiceInfo;
    private DeviceSettingsAdapter luciHortiServiceStat;

    /**
     * Another twelve-field type group. Its basic stat, like the group before, is a dedicated
     * statistics adapter class rather than a DeviceSettingsAdapter.
     */
    private DeviceSettingsAdapter avioBasicConfig;
    private DeviceSettingsAdapter avioBasicInfo;
    private app.output.StatisticsAdapter avioBasicStat;
    private DeviceSettingsAdapter avioAdvancedConfig;
    private DeviceSettingsAdapter avioAdvancedInfo;
    private DeviceSettingsAdapter avioAdvancedStat;
    private DeviceSettingsAdapter avioExpertConfig;
    private DeviceSettingsAdapter avioExpertInfo;
    private DeviceSettingsAdapter avioExpertStat;
    private DeviceSettingsAdapter avioServiceConfig;
    private DeviceSettingsAdapter avioServiceInfo;
    private DeviceSettingsAdapter avioServiceStat;

    /**
     * Power supply group. Its basic stat is an OverviewListAdapter, the same class as two earlier
     * basic stat fields, but with its own instance.
     */
    private DeviceSettingsAdapter powerSupplyBasicConfig;
    private DeviceSettingsAdapter powerSupplyBasicInfo;
    private app.overview.OverviewListAdapter powerSupplyBasicStat;
    private DeviceSettingsAdapter powerSupplyAdvancedConfig;
    private DeviceSettingsAdapter powerSupplyAdvancedInfo;
    private DeviceSettingsAdapter powerSupplyAdvancedStat;
    private DeviceSettingsAdapter powerSupplyExpertConfig;
    private DeviceSettingsAdapter powerSupplyExpertInfo;
    private DeviceSettingsAdapter powerSupplyExpertStat;
    private DeviceSettingsAdapter powerSupplyServiceConfig;
    private DeviceSettingsAdapter powerSupplyServiceInfo;
    private DeviceSettingsAdapter powerSupplyServiceStat;

    /**
     * Module group. Basic stat is the StatsListAdapter from app.menu.output, and the other eleven
     * fields are DeviceSettingsAdapter.
     */
    private DeviceSettingsAdapter moduleBasicConfig;
    private DeviceSettingsAdapter moduleBasicInfo;
    private app.menu.output.StatsListAdapter moduleBasicStat;
    private DeviceSettingsAdapter moduleAdvancedConfig;
    private DeviceSettingsAdapter moduleAdvancedInfo;
    private DeviceSettingsAdapter moduleAdvancedStat;
    private DeviceSettingsAdapter moduleExpertConfig;
    private DeviceSettingsAdapter moduleExpertInfo;
    private DeviceSettingsAdapter moduleExpertStat;
    private DeviceSettingsAdapter moduleServiceConfig;
    private DeviceSettingsAdapter moduleServiceInfo;
    private DeviceSettingsAdapter moduleServiceStat;

    /**
     * All twelve fields of this group are DeviceSettingsAdapter, including basic stat, where
     * several earlier types use a statistics adapter.
     */
    private DeviceSettingsAdapter eosPirBasicConfig;
    private DeviceSettingsAdapter eosPirBasicInfo;
    private DeviceSettingsAdapter eosPirBasicStat;
    private DeviceSettingsAdapter eosPirAdvancedConfig;
    private DeviceSettingsAdapter eosPirAdvancedInfo;
    private DeviceSettingsAdapter eosPirAdvancedStat;
    private DeviceSettingsAdapter eosPirExpertConfig;
    private DeviceSettingsAdapter eosPirExpertInfo;
    private DeviceSettingsAdapter eosPirExpertStat;
    private DeviceSettingsAdapter eosPirServiceConfig;
    private DeviceSettingsAdapter eosPirServiceInfo;
    private DeviceSettingsAdapter eosPirServiceStat;

    /**
     * This group's basic stat is app.stats.ui.StatsAdapter. It is the last field declared with a
     * class other than DeviceSettingsAdapter; every group after it uses DeviceSettingsAdapter
     * throughout.
     */
    private DeviceSettingsAdapter rgbAmbienteBasicConfig;
    private DeviceSettingsAdapter rgbAmbienteBasicInfo;
    private app.stats.ui.StatsAdapter rgbAmbienteBasicStat;
    private DeviceSettingsAdapter rgbAmbienteAdvancedConfig;
    private DeviceSettingsAdapter rgbAmbienteAdvancedInfo;
    private DeviceSettingsAdapter rgbAmbienteAdvancedStat;
    private DeviceSettingsAdapter rgbAmbienteExpertConfig;
    private DeviceSettingsAdapter rgbAmbienteExpertInfo;
    private DeviceSettingsAdapter rgbAmbienteExpertStat;
    private DeviceSettingsAdapter rgbAmbienteServiceConfig;
    private DeviceSettingsAdapter rgbAmbienteServiceInfo;
    private DeviceSettingsAdapter rgbAmbienteServiceStat;

    /**
     * Same twelve-field layout. This group and the next reuse several item builders of the group
     * two above, yet onCreateView wraps each in its own adapter.
     */
    private DeviceSettingsAdapter floBasicConfig;
    private DeviceSettingsAdapter floBasicInfo;
    private DeviceSettingsAdapter floBasicStat;
    private DeviceSettingsAdapter floAdvancedConfig;
    private DeviceSettingsAdapter floAdvancedInfo;
    private DeviceSettingsAdapter floAdvancedStat;
    private DeviceSettingsAdapter floExpertConfig;
    private DeviceSettingsAdapter floExpertInfo;
    private DeviceSettingsAdapter floExpertStat;
    private DeviceSettingsAdapter floServiceConfig;
    private DeviceSettingsAdapter floServiceInfo;
    private DeviceSettingsAdapter floServiceStat;

    private DeviceSettingsAdapter lonBasicConfig;
    private DeviceSettingsAdapter lonBasicInfo;
    private DeviceSettingsAdapter lonBasicStat;
    private DeviceSettingsAdapter lonAdvancedConfig;
    private DeviceSettingsAdapter lonAdvancedInfo;
    private DeviceSettingsAdapter lonAdvancedStat;
    private DeviceSettingsAdapter lonExpertConfig;
    private DeviceSettingsAdapter lonExpertInfo;
    private DeviceSettingsAdapter lonExpertStat;
    private DeviceSettingsAdapter lonServiceConfig;
    private DeviceSettingsAdapter lonServiceInfo;
    private DeviceSettingsAdapter lonServiceStat;

    private DeviceSettingsAdapter rf03BasicConfig;
    private DeviceSettingsAdapter rf03BasicInfo;
    private DeviceSettingsAdapter rf03BasicStat;
    private DeviceSettingsAdapter rf03AdvancedConfig;
    private DeviceSettingsAdapter rf03AdvancedInfo;
    private DeviceSettingsAdapter rf03AdvancedStat;
    private DeviceSettingsAdapter rf03ExpertConfig;
    private DeviceSettingsAdapter rf03ExpertInfo;
    private DeviceSettingsAdapter rf03ExpertStat;
    private DeviceSettingsAdapter rf03ServiceConfig;
    private DeviceSettingsAdapter rf03ServiceInfo;
    private DeviceSettingsAdapter rf03ServiceStat;

    private DeviceSettingsAdapter eosConnectedBridgeBasicConfig;
    private DeviceSettingsAdapter eosConnectedBridgeBasicInfo;
    private DeviceSettingsAdapter eosConnectedBridgeBasicStat;
    private DeviceSettingsAdapter eosConnectedBridgeAdvancedConfig;
    private DeviceSettingsAdapter eosConnectedBridgeAdvancedInfo;
    private DeviceSettingsAdapter eosConnectedBridgeAdvancedStat;
    private DeviceSettingsAdapter eosConnectedBridgeExpertConfig;
    private DeviceSettingsAdapter eosConnectedBridgeExpertInfo;
    private DeviceSettingsAdapter eosConnectedBridgeExpertStat;
    private DeviceSettingsAdapter eosConnectedBridgeServiceConfig;
    private DeviceSettingsAdapter eosConnectedBridgeServiceInfo;
    private DeviceSettingsAdapter eosConnectedBridgeServiceStat;

    private DeviceSettingsAdapter digitalInputsBasicConfig;
    private DeviceSettingsAdapter digitalInputsBasicInfo;
    private DeviceSettingsAdapter digitalInputsBasicStat;
    private DeviceSettingsAdapter digitalInputsAdvancedConfig;
    private DeviceSettingsAdapter digitalInputsAdvancedInfo;
    private DeviceSettingsAdapter digitalInputsAdvancedStat;
    private DeviceSettingsAdapter digitalInputsExpertConfig;
    private DeviceSettingsAdapter digitalInputsExpertInfo;
    private DeviceSettingsAdapter digitalInputsExpertStat;
    private DeviceSettingsAdapter digitalInputsServiceConfig;
    private DeviceSettingsAdapter digitalInputsServiceInfo;
    private DeviceSettingsAdapter digitalInputsServiceStat;

    private DeviceSettingsAdapter batteryPackBasicConfig;
    private DeviceSettingsAdapter batteryPackBasicInfo;
    private DeviceSettingsAdapter batteryPackBasicStat;
    private DeviceSettingsAdapter batteryPackAdvancedConfig;
    private DeviceSettingsAdapter batteryPackAdvancedInfo;
    private DeviceSettingsAdapter batteryPackAdvancedStat;
    private DeviceSettingsAdapter batteryPackExpertConfig;
    private DeviceSettingsAdapter batteryPackExpertInfo;
    private DeviceSettingsAdapter batteryPackExpertStat;
    private DeviceSettingsAdapter batteryPackServiceConfig;
    private DeviceSettingsAdapter batteryPackServiceInfo;
    private DeviceSettingsAdapter batteryPackServiceStat;

    /**
     * This group and the digitalInputs group call the same item builders for every info and stat
     * page. Only their config pages differ, since each reads its own DeviceModel constant.
     */
    private DeviceSettingsAdapter digitalInputBridgeBasicConfig;
    private DeviceSettingsAdapter digitalInputBridgeBasicInfo;
    private DeviceSettingsAdapter digitalInputBridgeBasicStat;
    private DeviceSettingsAdapter digitalInputBridgeAdvancedConfig;
    private DeviceSettingsAdapter digitalInputBridgeAdvancedInfo;
    private DeviceSettingsAdapter digitalInputBridgeAdvancedStat;
    private DeviceSettingsAdapter digitalInputBridgeExpertConfig;
    private DeviceSettingsAdapter digitalInputBridgeExpertInfo;
    private DeviceSettingsAdapter digitalInputBridgeExpertStat;
    private DeviceSettingsAdapter digitalInputBridgeServiceConfig;
    private DeviceSettingsAdapter digitalInputBridgeServiceInfo;
    private DeviceSettingsAdapter digitalInputBridgeServiceStat;

    private DeviceSettingsAdapter digitalOutputBridgeBasicConfig;
    private DeviceSettingsAdapter digitalOutputBridgeBasicInfo;
    private DeviceSettingsAdapter digitalOutputBridgeBasicStat;
    private DeviceSettingsAdapter digitalOutputBridgeAdvancedConfig;
    private DeviceSettingsAdapter digitalOutputBridgeAdvancedInfo;
    private DeviceSettingsAdapter digitalOutputBridgeAdvancedStat;
    private DeviceSettingsAdapter digitalOutputBridgeExpertConfig;
    private DeviceSettingsAdapter digitalOutputBridgeExpertInfo;
    private DeviceSettingsAdapter digitalOutputBridgeExpertStat;
    private DeviceSettingsAdapter digitalOutputBridgeServiceConfig;
    private DeviceSettingsAdapter digitalOutputBridgeServiceInfo;
    private DeviceSettingsAdapter digitalOutputBridgeServiceStat;

    /**
     * Last per-type group. getItem's BRIDGE_IO cases select these twelve.
     */
    private DeviceSettingsAdapter ioBridgeBasicConfig;
    private DeviceSettingsAdapter ioBridgeBasicInfo;
    private DeviceSettingsAdapter ioBridgeBasicStat;
    private DeviceSettingsAdapter ioBridgeAdvancedConfig;
    private DeviceSettingsAdapter ioBridgeAdvancedInfo;
    private DeviceSettingsAdapter ioBridgeAdvancedStat;
    private DeviceSettingsAdapter ioBridgeExpertConfig;
    private DeviceSettingsAdapter ioBridgeExpertInfo;
    private DeviceSettingsAdapter ioBridgeExpertStat;
    private DeviceSettingsAdapter ioBridgeServiceConfig;
    private DeviceSettingsAdapter ioBridgeServiceInfo;
    private DeviceSettingsAdapter ioBridgeServiceStat;

    /**
     * Current page of each tab, all starting on config. They are plain fields that onCreateView
     * never resets, so a page chosen before the view is rebuilt stays chosen afterwards.
     */
    private BasicPage basicPage = BasicPage.BASIC_CONFIG;
    private AdvancedPage advancedPage = AdvancedPage.ADVANCED_CONFIG;
    private ExpertPage expertPage = ExpertPage.EXPERT_CONFIG;
    private ServicePage servicePage = ServicePage.SERVICE_CONFIG;

    /**
     * Returns one color for every tab, since the position argument is never used. The call needs
     * the fragment to be attached, because getActivity() returns null while it is detached.
     */
    private int getTabColor(int position) {
        return getActivity().getColor(com.obvetia.eosmanager.R.color.BeverBlue_20);
    }

    /**
     * Stores the page the advanced tab shows next. Nothing is redrawn here: the choice takes
     * effect the next time the adapter calls getItem for position 1, which refresh forces. Passing
     * the current page returns early, which leaves the same state as assigning it again.
     */
    public void setAdvancedPage(AdvancedPage advancedPage) {
        if (this.advancedPage == advancedPage) {
            return;
        }
        this.advancedPage = advancedPage;
    }

    /**
     * Same contract for the basic tab: it only stores the choice, and refresh afterwards rebuilds
     * the page. A null argument is stored as given, and getItem would then throw
     * NullPointerException when it switches on basicPage.
     */
    public void setBasicPage(BasicPage basicPage) {
        if (this.basicPage == basicPage) {
            return;
        }
        this.basicPage = basicPage;
    }

    /**
     * Expert tab counterpart. The value is read only in getItem's EXPERTTAB branch, so it has no
     * effect while getCount reports fewer than three tabs.
     */
    public void setExpertPage(ExpertPage expertPage) {
        if (this.expertPage == expertPage) {
            return;
        }
        this.expertPage = expertPage;
    }

    /**
     * Service tab counterpart. It has no visible effect while getCount reports fewer than four
     * tabs, because position 3 is never requested then.
     */
    public void setServicePage(ServicePage servicePage) {
        if (this.servicePage == servicePage) {
            return;
        }
        this.servicePage = servicePage;
    }

    /**
     * Rebuilds the tabs and pages after a change of page choice, device selection or enabled tab
     * level. Binding the strip again lets it read the new getCount. notifyDataSetChanged then
     * drops every page, because getItemPosition answers POSITION_NONE, and asks getItem again.
     * Calling this before onCreateView throws NullPointerException, since both fields are still
     * null.
     */
    public void refresh() {
        slidingTabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.obvetia.eosmanager.R.layout.slider_main_content_fragment, container,
                false);
        // New page fragments on every call. getItem calls setModel on them without a null check,
        // so they must exist before the pager first requests a page.
        basicConfigFragment = new OverviewFragment();
        basicInfoFragment = new OverviewFragment();
        basicStatFragment = new OverviewFragment();
        advancedConfigFragment = new OverviewFragment();
        advancedInfoFragment = new OverviewFragment();
        advancedStatFragment = new OverviewFragment();
        expertConfigFragment = new OverviewFragment();
        expertInfoFragment = new OverviewFragment();
        expertStatFragment = new OverviewFragment();
        serviceConfigFragment = new OverviewFragment();
        serviceInfoFragment = new OverviewFragment();
        serviceStatFragment = new OverviewFragment();
        // Looked up in the view just inflated, so the field always refers to this inflation of the
        // layout.
        viewPager = (HackyViewPager) view.findViewById(com.obvetia.eosmanager.R.id.viewpager);
        // The adapter is given this fragment's child FragmentManager, so the page fragments are
        // registered with this fragment.
        pagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        // From here on the pager may ask the adapter for pages. getItem then reads the page
        // fragments created above and the model fields assigned further down.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Found in the same inflated view as the pager. The cast requires the view with this id to
        // be a SlidingTabLayout.
        slidingTabLayout = (SlidingTabLayout) view.findViewById(com.obvetia.eosmanager.R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        // The lambda forwards each tab position to getTabColor, which returns the same color
        // resource for every position.
        slidingTabLayout.setCustomTabColorizer(position -> getTabColor(position));
        // Starts on position 0, the basic tab. That tab exists at every access level, since
        // getCount never returns less than one.
        viewPager.setCurrentItem(0);
        // Bound once the pager has its adapter and its current item. refresh repeats this same
        // call later.
        slidingTabLayout.setViewPager(viewPager);

        // Config models take their type's own settings list for the tab (DeviceModel.getBasicItems,
        // getAdvancedItems, getExpertItems, getServiceItems). Each type still gets its own
        // DeviceSettingsAdapter instance, so setModel always switches between separate objects,
        // even where two types share an item source.
        luciGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_FIRST_GEN.getBasicItems());
        ambienteGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_FIRST_GEN.getBasicItems());
        multiIoBridgeGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN.getBasicItems());
        singleInBridgeGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_FIRST_GEN.getBasicItems());
        elenaGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_FIRST_GEN.getBasicItems());
        rgbLuciGen1BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_FIRST_GEN.getBasicItems());
        // A product variant of 2 selects the leaf carrier's alternative config items. Any other
        // value falls back to the type's own basic list. The variant is read
        // only here, when the view is created, so a later change shows only after the view is
        // created again.
        leafCarrierBasicConfig = new DeviceSettingsAdapter(MainApplication.getInstance().getProductVariant() == 2
                ? app.outputs.LeafDimmingItems.buildLeafDimmingItems() : DeviceModel.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN.getBasicItems());
        // This type's demo constant has no field of its own. In every getItem switch it falls
        // through to the same cases as this type, so both use this model.
        luciGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_SECOND_GEN.getBasicItems());
        rgbLedSpotBasicConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_RGBLEDSPOT_SECOND_GEN.getBasicItems());
        avioraBasicConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_AVIORA_SECOND_GEN.getBasicItems());
        daliBridgeBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_DALI_SECOND_GEN.getBasicItems());
        singleInBridgeGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getBasicItems());
        multiIoBridgeGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getBasicItems());
        // Likewise shared with this type's demo constant in every getItem switch.
        ambienteGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_SECOND_GEN.getBasicItems());
        elenaGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_SECOND_GEN.getBasicItems());
        rgbLuciGen2BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_SECOND_GEN.getBasicItems());
        // DD20 basic config is its own DigitnetCharsAdapter, not a DeviceSettingsAdapter. setModel
        // accepts both, and it is the only config model built without an item list.
        dd20BasicConfig = new app.display.info.DigitnetCharsAdapter();
        // Basic info lists come from per-type item builders rather than from DeviceModel. Several
        // types reuse a builder, each through a separate call and into a separate adapter.
        luciGen1BasicInfo = new DeviceSettingsAdapter(app.stats2.LedBoardInfoList.buildItems());
        ambienteGen1BasicInfo = new DeviceSettingsAdapter(app.lightmenu.DeviceInfoMenuItems.buildItems());
        multiIoBridgeGen1BasicInfo = new DeviceSettingsAdapter(app.input.AcDeviceInfoMenu.buildAcDeviceInfoItems());
        // Same builder as the line above: both first-generation bridge types show the same basic
        // info items.
        singleInBridgeGen1BasicInfo = new DeviceSettingsAdapter(app.input.AcDeviceInfoMenu.buildAcDeviceInfoItems());
        elenaGen1BasicInfo = new DeviceSettingsAdapter(app.menu.basic.DeviceInfoItems.createItems());
        rgbLuciGen1BasicInfo = new DeviceSettingsAdapter(rgblucigen1basic.InfoItems.create());
        // This builder also feeds multiIoBridgeGen2BasicInfo and the basic info of several
        // per-type groups further down, each wrapped in its own adapter.
        leafCarrierBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        luciGen2BasicInfo = new DeviceSettingsAdapter(lucigen2basic.InfoItems.create());
        rgbLedSpotBasicInfo = new DeviceSettingsAdapter(app.overview.DeviceInfoSettings.getItems());
        // These two types take the same basic info builder, matching how their basic stat fields
        // share the OverviewListAdapter class.
        avioraBasicInfo = new DeviceSettingsAdapter(app.overview.DeviceInfoSettings.getItems());
        daliBridgeBasicInfo = new DeviceSettingsAdapter(app.dali.DeviceInfoItems.buildInfoItems());
        singleInBridgeGen2BasicInfo = new DeviceSettingsAdapter(app.config7.DeviceInfoItems.build());
        multiIoBridgeGen2BasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        ambienteGen2BasicInfo = new DeviceSettingsAdapter(app.stats4.LedBoardInfoItems.ledBoardItems());
        elenaGen2BasicInfo = new DeviceSettingsAdapter(app.test.BoardConfigMenu.buildBoardConfigItems());
        rgbLuciGen2BasicInfo = new DeviceSettingsAdapter(app.display.menu.DeviceInfoMenuItems.buildItems());
        dd20BasicInfo = new DeviceSettingsAdapter(app.display.info.DisplayDeviceInfoItems.createItems());
        // Basic stat models are split by kind. First-generation Luci, Ambiente, Elena and RGB
        // Luci, plus the leaf carrier, second-generation Luci, RGB LED spot, Aviora,
        // second-generation Ambiente, Elena and RGB Luci, each use a statistics adapter (RGB LED
        // spot shares Aviora's one-header overview). The bridges and DD20 wrap StatItems in a
        // DeviceSettingsAdapter.
        luciGen1BasicStat = new app.stats2.DeviceStatsUpdater();
        // Statistics adapters are constructed with no argument, unlike the DeviceSettingsAdapter
        // models, which receive their items right here.
        ambienteGen1BasicStat = new app.lightmenu.StatsAdapter();
        multiIoBridgeGen1BasicStat = new DeviceSettingsAdapter(app.ioconfig.DimmingStatusMenuItems.buildItems());
        singleInBridgeGen1BasicStat = new DeviceSettingsAdapter(app.input.DigitalInputStatusMenu.buildDigitalInputStatusItems());
        elenaGen1BasicStat = new app.menu.basic.StatsAdapter();
        rgbLuciGen1BasicStat = new app.stats3.StatsListAdapter();
        leafCarrierBasicStat = new app.outputs.OverviewAdapter();
        luciGen2BasicStat = new app.stats5.StatsAdapter();
        rgbLedSpotBasicStat = new app.overview.OverviewListAdapter();
        avioraBasicStat = new app.overview.OverviewListAdapter();
        // UptimeList.createItems feeds three basic stat models in this block and several other
        // models further down, each in its own adapter.
        daliBridgeBasicStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        singleInBridgeGen2BasicStat = new DeviceSettingsAdapter(app.config7.UptimeItems.build());
        multiIoBridgeGen2BasicStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        ambienteGen2BasicStat = new app.stats4.StatsAdapter();
        elenaGen2BasicStat = new app.test.TestItemStub();
        rgbLuciGen2BasicStat = new app.display.menu.StatsAdapter();
        dd20BasicStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        // Advanced config models use each type's advanced list, except the leaf carrier, whose
        // source depends on the product variant. DD20 takes its digit display settings.
        luciGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_FIRST_GEN.getAdvancedItems());
        ambienteGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_FIRST_GEN.getAdvancedItems());
        multiIoBridgeGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN.getAdvancedItems());
        singleInBridgeGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_FIRST_GEN.getAdvancedItems());
        elenaGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_FIRST_GEN.getAdvancedItems());
        rgbLuciGen1AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_FIRST_GEN.getAdvancedItems());
        // The product variant is read again for this list. With variant 2 the leaf carrier's
        // advanced config comes from OutputConfigMenu; with any other value it comes from its
        // DeviceModel advanced list.
        leafCarrierAdvancedConfig = new DeviceSettingsAdapter(MainApplication.getInstance().getProductVariant() == 2
                ? app.menu8.OutputConfigMenu.getOutputConfigItems() : DeviceModel.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN.getAdvancedItems());
        luciGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_SECOND_GEN.getAdvancedItems());
        rgbLedSpotAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_RGBLEDSPOT_SECOND_GEN.getAdvancedItems());
        avioraAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_AVIORA_SECOND_GEN.getAdvancedItems());
        daliBridgeAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_DALI_SECOND_GEN.getAdvancedItems());
        singleInBridgeGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getAdvancedItems());
        multiIoBridgeGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getAdvancedItems());
        ambienteGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_SECOND_GEN.getAdvancedItems());
        elenaGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_SECOND_GEN.getAdvancedItems());
        rgbLuciGen2AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_SECOND_GEN.getAdvancedItems());
        dd20AdvancedConfig = new DeviceSettingsAdapter(app.config.current.DigitnetSettings.createItems());
        // Advanced info models. Like basic info, every one of them comes from a per-type builder,
        // none from DeviceModel.
        luciGen1AdvancedInfo = new DeviceSettingsAdapter(app.menu2.InfoMenu.buildItems());
        ambienteGen1AdvancedInfo = new DeviceSettingsAdapter(app.menu4.DeviceMenuItems.buildItems());
        multiIoBridgeGen1AdvancedInfo = new DeviceSettingsAdapter(app.device.info.DeviceInfoList.buildItems());
        singleInBridgeGen1AdvancedInfo = new DeviceSettingsAdapter(app.device.info.DeviceInfoList.buildItems());
        elenaGen1AdvancedInfo = new DeviceSettingsAdapter(app.device.menu.DeviceInfoMenuItems.buildItems());
        rgbLuciGen1AdvancedInfo = new DeviceSettingsAdapter(rgblucigen1advanced.InfoItems.create());
        leafCarrierAdvancedInfo = new DeviceSettingsAdapter(app.config.legacy.DeviceInfoSettings.createItems());
        luciGen2AdvancedInfo = new DeviceSettingsAdapter(app.menu5.DeviceInfoMenu.buildItems());
        rgbLedSpotAdvancedInfo = new DeviceSettingsAdapter(app.device.config4.DeviceInfoItems.buildItems());
        // TestHeaderItems.build feeds this model and five more in this method: the advanced info
        // of the second-generation Elena-type field pair, both advanced stats of the two, and that
        // type's expert info and stat. Each use gets its own adapter.
        avioraAdvancedInfo = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        daliBridgeAdvancedInfo = new DeviceSettingsAdapter(app.config.current.DeviceInfoList.createItems());
        singleInBridgeGen2AdvancedInfo = new DeviceSettingsAdapter(app.device8.DeviceInfoItems.buildDeviceInfo());
        multiIoBridgeGen2AdvancedInfo = new DeviceSettingsAdapter(app.device.config4.DeviceInfoItems.buildItems());
        ambienteGen2AdvancedInfo = new DeviceSettingsAdapter(app.settings.eos.EosInfoItems.createItems());
        elenaGen2AdvancedInfo = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        rgbLuciGen2AdvancedInfo = new DeviceSettingsAdapter(app.menu.full.DeviceInfoFullItems.createItems());
        // Same DeviceInfoList builder as the DALI bridge's advanced info. The power supply's
        // advanced info reuses it further down.
        dd20AdvancedInfo = new DeviceSettingsAdapter(app.config.current.DeviceInfoList.createItems());
        // Advanced stat models, all DeviceSettingsAdapter, so the advanced stat page never
        // receives a statistics adapter class.
        luciGen1AdvancedStat = new DeviceSettingsAdapter(app.menu2.StatsMenu.buildItems());
        ambienteGen1AdvancedStat = new DeviceSettingsAdapter(app.menu4.StatisticsMenuItems.buildItems());
        multiIoBridgeGen1AdvancedStat = new DeviceSettingsAdapter(app.device.info.UptimeInfoList.buildItems());
        singleInBridgeGen1AdvancedStat = new DeviceSettingsAdapter(menu.secondary.SecondaryStatisticsMenu.createItems());
        elenaGen1AdvancedStat = new DeviceSettingsAdapter(app.device.menu.UptimeMenuItems.buildItems());
        rgbLuciGen1AdvancedStat = new DeviceSettingsAdapter(rgblucigen1advanced.StatItems.create());
        leafCarrierAdvancedStat = new DeviceSettingsAdapter(app.menu8.StatisticsMenu.getStatisticsItems());
        luciGen2AdvancedStat = new DeviceSettingsAdapter(app.menu5.StatisticsMenu.buildItems());
        rgbLedSpotAdvancedStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        avioraAdvancedStat = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        daliBridgeAdvancedStat = new DeviceSettingsAdapter(app.eos.config2.UartStatsTable.buildUartStats());
        singleInBridgeGen2AdvancedStat = new DeviceSettingsAdapter(app.device8.InputStateItems.buildInputStates());
        multiIoBridgeGen2AdvancedStat = new DeviceSettingsAdapter(app.menu.status.DeviceStatusItems.buildStatusItems());
        ambienteGen2AdvancedStat = new DeviceSettingsAdapter(app.settings.eos.EosStatItems.createItems());
        elenaGen2AdvancedStat = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        rgbLuciGen2AdvancedStat = new DeviceSettingsAdapter(app.menu.full.StatisticsFullItems.createItems());
        dd20AdvancedStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        // Expert config models follow the same rule as advanced: each type's expert list, except
        // the variant-dependent leaf carrier.
        luciGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_FIRST_GEN.getExpertItems());
        ambienteGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_FIRST_GEN.getExpertItems());
        multiIoBridgeGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN.getExpertItems());
        singleInBridgeGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_FIRST_GEN.getExpertItems());
        elenaGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_FIRST_GEN.getExpertItems());
        rgbLuciGen1ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_FIRST_GEN.getExpertItems());
        // Third read of the product variant in this method. Here variant 2 selects
        // OutputConfigItems from app.settings3, and any other value selects the expert list from
        // DeviceModel.
        leafCarrierExpertConfig = new DeviceSettingsAdapter(MainApplication.getInstance().getProductVariant() == 2
                ? app.settings3.OutputConfigItems.getItems() : DeviceModel.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN.getExpertItems());
        luciGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_SECOND_GEN.getExpertItems());
        rgbLedSpotExpertConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_RGBLEDSPOT_SECOND_GEN.getExpertItems());
        avioraExpertConfig = new DeviceSettingsAdapter(DeviceModel.ILLUXTRON_AVIORA_SECOND_GEN.getExpertItems());
        daliBridgeExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_DALI_SECOND_GEN.getExpertItems());
        singleInBridgeGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getExpertItems());
        multiIoBridgeGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getExpertItems());
        ambienteGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_SECOND_GEN.getExpertItems());
        elenaGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_ELENA_SECOND_GEN.getExpertItems());
        rgbLuciGen2ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_SECOND_GEN.getExpertItems());
        // None of this type's config models calls a DeviceModel list. Its four config pages use
        // DigitnetCharsAdapter, DigitnetSettings, DisplayConfigItems and, for service,
        // ConfigItems.
        dd20ExpertConfig = new DeviceSettingsAdapter(app.menu.statistics.DisplayConfigItems.createItems());
        // Expert info models. ObreRenItems and FeatureConfigItems each serve more than one type in
        // this block, and later groups reuse them too.
        luciGen1ExpertInfo = new DeviceSettingsAdapter(app.settings4.CommunicationInfoItems.buildItems());
        ambienteGen1ExpertInfo = new DeviceSettingsAdapter(app.config4.InfoItemList.getInfoItems());
        multiIoBridgeGen1ExpertInfo = new DeviceSettingsAdapter(app.config.menu.InfoMenu.buildInfoItems());
        singleInBridgeGen1ExpertInfo = new DeviceSettingsAdapter(app.config.menu.InfoMenu.buildInfoItems());
        elenaGen1ExpertInfo = new DeviceSettingsAdapter(app.settings9.InfoItemTable.buildItems());
        rgbLuciGen1ExpertInfo = new DeviceSettingsAdapter(rgblucigen1expert.InfoItems.create());
        leafCarrierExpertInfo = new DeviceSettingsAdapter(app.settings.device.EosInfoItems.createItems());
        luciGen2ExpertInfo = new DeviceSettingsAdapter(app.menu6.DeviceInfoMenu.buildInfoItems());
        rgbLedSpotExpertInfo = new DeviceSettingsAdapter(app.defaults.FeatureItems.buildFeatures());
        avioraExpertInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        daliBridgeExpertInfo = new DeviceSettingsAdapter(app.config2.EosInfoItems.getEosInfoItems());
        singleInBridgeGen2ExpertInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        multiIoBridgeGen2ExpertInfo = new DeviceSettingsAdapter(app.device.settings2.DeviceInfoItems.createInfoItems());
        ambienteGen2ExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        elenaGen2ExpertInfo = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        rgbLuciGen2ExpertInfo = new DeviceSettingsAdapter(app.menu3.FeatureInfoMenu.buildItems());
        dd20ExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        // Expert stat models. EosStatItems.createStatItems alone feeds four of them here and one
        // more in a later per-type group.
        luciGen1ExpertStat = new DeviceSettingsAdapter(app.settings4.StatsCatalog.buildStatItems());
        ambienteGen1ExpertStat = new DeviceSettingsAdapter(app.config4.StatsTable.buildEntries());
        multiIoBridgeGen1ExpertStat = new DeviceSettingsAdapter(app.settings5.StatDefinitions.buildStatDefinitions());
        singleInBridgeGen1ExpertStat = new DeviceSettingsAdapter(app.config.menu.StatusMenu.buildStatusItems());
        elenaGen1ExpertStat = new DeviceSettingsAdapter(app.settings9.StatItemTable.buildItems());
        rgbLuciGen1ExpertStat = new DeviceSettingsAdapter(rgblucigen1expert.StatItems.create());
        leafCarrierExpertStat = new DeviceSettingsAdapter(app.settings3.StatusTable.buildItems());
        luciGen2ExpertStat = new DeviceSettingsAdapter(app.eos.settings.EosStatItems.createStatItems());
        rgbLedSpotExpertStat = new DeviceSettingsAdapter(app.eos.settings.EosStatItems.createStatItems());
        avioraExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        daliBridgeExpertStat = new DeviceSettingsAdapter(app.config2.ParameterTable.buildTable());
        singleInBridgeGen2ExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        multiIoBridgeGen2ExpertStat = new DeviceSettingsAdapter(app.device.settings2.StatItems.getItems());
        ambienteGen2ExpertStat = new DeviceSettingsAdapter(app.eos.settings.EosStatItems.createStatItems());
        elenaGen2ExpertStat = new DeviceSettingsAdapter(app.headers.TestHeaderItems.build());
        rgbLuciGen2ExpertStat = new DeviceSettingsAdapter(app.menu3.ConnectivityStatsMenu.buildItems());
        dd20ExpertStat = new DeviceSettingsAdapter(app.eos.settings.EosStatItems.createStatItems());
        // Service models exist only for the types that have a case in the service switches. Their
        // config page uses the type's service list, while info and stat use its own service item sets.
        luciGen2ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_SECOND_GEN.getServiceItems());
        luciGen2ServiceInfo = new DeviceSettingsAdapter(app.diagnostics.EosInfoItems.buildItems());
        luciGen2ServiceStat = new DeviceSettingsAdapter(app.diagnostics.DiagnosticList.getItems());
        singleInBridgeGen2ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getServiceItems());
        singleInBridgeGen2ServiceInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        singleInBridgeGen2ServiceStat = new DeviceSettingsAdapter(app.input2.InputStateSettings.getItems());
        ambienteGen2ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AMBIENTE_SECOND_GEN.getServiceItems());
        ambienteGen2ServiceInfo = new DeviceSettingsAdapter(app.settings7.EosInfoSettings.buildEosInfoItems());
        ambienteGen2ServiceStat = new DeviceSettingsAdapter(app.settings7.EosStatSettings.buildEosStatItems());
        multiIoBridgeGen2ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getServiceItems());
        multiIoBridgeGen2ServiceInfo = new DeviceSettingsAdapter(app.settings8.EosInfoItems.getInfoItems());
        multiIoBridgeGen2ServiceStat = new DeviceSettingsAdapter(app.settings8.DeviceStatusItems.getStatusItems());
        daliBridgeServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BRIDGE_DALI_SECOND_GEN.getServiceItems());
        daliBridgeServiceInfo = new DeviceSettingsAdapter(app.obreren.InfoItemsBuilder.buildInfoItems());
        daliBridgeServiceStat = new DeviceSettingsAdapter(app.obreren.StatItemsBuilder.buildStatItems());
        // The one service config model not built from a DeviceModel getServiceItems list.
        dd20ServiceConfig = new DeviceSettingsAdapter(app.menu.detailed.ConfigItems.createItems());
        // InfoTable.buildInfoItems is the service info source for this type and for most of the
        // per-type groups below.
        dd20ServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        dd20ServiceStat = new DeviceSettingsAdapter(app.menu.statistics.StatisticsMenu.createStatisticsItems());
        rgbLuciGen2ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_LUCI_SECOND_GEN.getServiceItems());
        rgbLuciGen2ServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        rgbLuciGen2ServiceStat = new DeviceSettingsAdapter(app.report.StatsCatalog.buildCatalog());
        // From here on every type gets all twelve models, in the order basic, advanced, expert,
        // service and config, info, stat within each tab. Only the basic stat of Horti, Avio,
        // power supply, module and RGB Ambiente uses a statistics adapter (power supply shares
        // Aviora's one-header overview).
        luciHortiBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_HORTI_SECOND_GEN.getBasicItems());
        luciHortiBasicInfo = new DeviceSettingsAdapter(app.config5.DeviceConfigTable.buildDeviceItems());
        // Constructed with no item list, like the other statistics adapters in the basic stat
        // slot.
        luciHortiBasicStat = new app.config5.StatisticsAdapter();
        luciHortiAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_HORTI_SECOND_GEN.getAdvancedItems());
        luciHortiAdvancedInfo = new DeviceSettingsAdapter(menu.status.DeviceInfoMenu.buildDeviceInfoItems());
        luciHortiAdvancedStat = new DeviceSettingsAdapter(menu.status.StatisticsMenu.buildStatisticsItems());
        luciHortiExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_HORTI_SECOND_GEN.getExpertItems());
        luciHortiExpertInfo = new DeviceSettingsAdapter(app.menu.detailed.FeatureInfoItems.createItems());
        luciHortiExpertStat = new DeviceSettingsAdapter(app.menu.detailed.StatisticsMenu.getStatisticsItems());
        luciHortiServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LUCI_HORTI_SECOND_GEN.getServiceItems());
        luciHortiServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        luciHortiServiceStat = new DeviceSettingsAdapter(app.eos.info.EosInfoTable.createInfoTable());
        avioBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AVIO_SECOND_GEN.getBasicItems());
        avioBasicInfo = new DeviceSettingsAdapter(app.output.DeviceInfoMenu.buildDeviceInfoItems());
        avioBasicStat = new app.output.StatisticsAdapter();
        avioAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AVIO_SECOND_GEN.getAdvancedItems());
        avioAdvancedInfo = new DeviceSettingsAdapter(menu.primary.DeviceInfoMenu.createItems());
        avioAdvancedStat = new DeviceSettingsAdapter(menu.primary.StatisticsMenu.createItems());
        avioExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AVIO_SECOND_GEN.getExpertItems());
        avioExpertInfo = new DeviceSettingsAdapter(app.config6.FeatureSettings.createFeatureItems());
        avioExpertStat = new DeviceSettingsAdapter(app.config6.ConnectivitySettings.createConnectivityItems());
        avioServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_AVIO_SECOND_GEN.getServiceItems());
        avioServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        avioServiceStat = new DeviceSettingsAdapter(eos.config.StatisticsTable.buildStatisticItems());
        powerSupplyBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN.getBasicItems());
        powerSupplyBasicInfo = new DeviceSettingsAdapter(app.menu.outputlegacy.LegacyDeviceInfoMenu.createItems());
        // A third OverviewListAdapter instance, separate from the two built for basic stat in the
        // per-tab block above.
        powerSupplyBasicStat = new app.overview.OverviewListAdapter();
        powerSupplyAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN.getAdvancedItems());
        powerSupplyAdvancedInfo = new DeviceSettingsAdapter(app.config.current.DeviceInfoList.createItems());
        powerSupplyAdvancedStat = new DeviceSettingsAdapter(powersupplyadvanced.StatItems.create());
        powerSupplyExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN.getExpertItems());
        powerSupplyExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        powerSupplyExpertStat = new DeviceSettingsAdapter(app.config9.StatConfigItems.createStatConfigItems());
        powerSupplyServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN.getServiceItems());
        powerSupplyServiceInfo = new DeviceSettingsAdapter(app.device.settings3.DeviceInfoItems.buildItems());
        powerSupplyServiceStat = new DeviceSettingsAdapter(app.device.settings3.DeviceStatItems.buildItems());
        moduleBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_MODULE_SECOND_GEN.getBasicItems());
        moduleBasicInfo = new DeviceSettingsAdapter(app.menu.output.LedBoardInfoMenu.createItems());
        moduleBasicStat = new app.menu.output.StatsListAdapter();
        moduleAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_MODULE_SECOND_GEN.getAdvancedItems());
        moduleAdvancedInfo = new DeviceSettingsAdapter(app.menu.secondary.ControllerInfoMenu.buildItems());
        moduleAdvancedStat = new DeviceSettingsAdapter(app.menu.secondary.StatisticsMenu.buildItems());
        moduleExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_MODULE_SECOND_GEN.getExpertItems());
        moduleExpertInfo = new DeviceSettingsAdapter(app.config8.InfoConfigItems.createInfoItems());
        moduleExpertStat = new DeviceSettingsAdapter(app.config8.StatItemTable.buildStatItems());
        moduleServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_MODULE_SECOND_GEN.getServiceItems());
        moduleServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        moduleServiceStat = new DeviceSettingsAdapter(app.eos.EosStatisticsTable.buildStatisticsTable());
        // EOS PIR, Flo, LON, RF03 and the types after them use DeviceSettingsAdapter for every page,
        // including basic stat.
        eosPirBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOS_PIR_SECOND_GEN.getBasicItems());
        // These two builders are shared with the next two types' basic info and basic stat.
        eosPirBasicInfo = new DeviceSettingsAdapter(app.menu.lite.DeviceInfoItems.createItems());
        eosPirBasicStat = new DeviceSettingsAdapter(app.menu.lite.StatisticsItems.createItems());
        eosPirAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOS_PIR_SECOND_GEN.getAdvancedItems());
        // DeviceStatusItems and LightStatusItems also serve as advanced info and stat for the next
        // two types.
        eosPirAdvancedInfo = new DeviceSettingsAdapter(app.device.status.DeviceStatusItems.buildItems());
        eosPirAdvancedStat = new DeviceSettingsAdapter(app.device.status.LightStatusItems.buildItems());
        eosPirExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOS_PIR_SECOND_GEN.getExpertItems());
        eosPirExpertInfo = new DeviceSettingsAdapter(app.defaults.FeatureItems.buildFeatures());
        eosPirExpertStat = new DeviceSettingsAdapter(app.defaults.StatItems.buildStats());
        eosPirServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOS_PIR_SECOND_GEN.getServiceItems());
        eosPirServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        eosPirServiceStat = new DeviceSettingsAdapter(app.menu7.StatsMenu.buildStatsItems());
        rgbAmbienteBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_AMBIENTE_SECOND_GEN.getBasicItems());
        // Same builder as rgbLuciGen2BasicInfo. This group's advanced and expert info and stat and
        // its service info also use the same builders as that type; only service stat differs.
        rgbAmbienteBasicInfo = new DeviceSettingsAdapter(app.display.menu.DeviceInfoMenuItems.buildItems());
        rgbAmbienteBasicStat = new app.stats.ui.StatsAdapter();
        rgbAmbienteAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_AMBIENTE_SECOND_GEN.getAdvancedItems());
        rgbAmbienteAdvancedInfo = new DeviceSettingsAdapter(app.menu.full.DeviceInfoFullItems.createItems());
        rgbAmbienteAdvancedStat = new DeviceSettingsAdapter(app.menu.full.StatisticsFullItems.createItems());
        rgbAmbienteExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_AMBIENTE_SECOND_GEN.getExpertItems());
        rgbAmbienteExpertInfo = new DeviceSettingsAdapter(app.menu3.FeatureInfoMenu.buildItems());
        rgbAmbienteExpertStat = new DeviceSettingsAdapter(app.menu3.ConnectivityStatsMenu.buildItems());
        rgbAmbienteServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RGB_AMBIENTE_SECOND_GEN.getServiceItems());
        rgbAmbienteServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        rgbAmbienteServiceStat = new DeviceSettingsAdapter(app.config3.StatisticsDefinitions.buildStatistics());
        floBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_FLO_SECOND_GEN.getBasicItems());
        floBasicInfo = new DeviceSettingsAdapter(app.menu.lite.DeviceInfoItems.createItems());
        floBasicStat = new DeviceSettingsAdapter(app.menu.lite.StatisticsItems.createItems());
        floAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_FLO_SECOND_GEN.getAdvancedItems());
        floAdvancedInfo = new DeviceSettingsAdapter(app.device.status.DeviceStatusItems.buildItems());
        floAdvancedStat = new DeviceSettingsAdapter(app.device.status.LightStatusItems.buildItems());
        floExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_FLO_SECOND_GEN.getExpertItems());
        // FeatureConfigItems and StatTable serve as expert info and stat for both this type and
        // the next one.
        floExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        floExpertStat = new DeviceSettingsAdapter(app.config.behaviour.StatTable.buildStats());
        floServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_FLO_SECOND_GEN.getServiceItems());
        floServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        floServiceStat = new DeviceSettingsAdapter(app.menu7.StatsMenu.buildStatsItems());
        lonBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LON_SECOND_GEN.getBasicItems());
        lonBasicInfo = new DeviceSettingsAdapter(app.menu.lite.DeviceInfoItems.createItems());
        lonBasicStat = new DeviceSettingsAdapter(app.menu.lite.StatisticsItems.createItems());
        lonAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LON_SECOND_GEN.getAdvancedItems());
        lonAdvancedInfo = new DeviceSettingsAdapter(app.device.status.DeviceStatusItems.buildItems());
        lonAdvancedStat = new DeviceSettingsAdapter(app.device.status.LightStatusItems.buildItems());
        lonExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LON_SECOND_GEN.getExpertItems());
        lonExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        lonExpertStat = new DeviceSettingsAdapter(app.config.behaviour.StatTable.buildStats());
        lonServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_LON_SECOND_GEN.getServiceItems());
        // This type's service info and stat come from app.settings.menu builders, where the group
        // before uses InfoTable and StatsMenu.
        lonServiceInfo = new DeviceSettingsAdapter(app.settings.menu.InfoMenu.buildItems());
        lonServiceStat = new DeviceSettingsAdapter(app.settings.menu.StatMenu.buildItems());
        rf03BasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RF03.getBasicItems());
        rf03BasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        rf03BasicStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        rf03AdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RF03.getAdvancedItems());
        rf03AdvancedInfo = new DeviceSettingsAdapter(app.device.config4.DeviceInfoItems.buildItems());
        rf03AdvancedStat = new DeviceSettingsAdapter(rf03advanced.StatItems.create());
        rf03ExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RF03.getExpertItems());
        rf03ExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        rf03ExpertStat = new DeviceSettingsAdapter(app.eos.settings.EosStatItems.createStatItems());
        rf03ServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_RF03.getServiceItems());
        rf03ServiceInfo = new DeviceSettingsAdapter(app.config3.InfoTable.buildInfoItems());
        rf03ServiceStat = new DeviceSettingsAdapter(app.stats.StatTable.buildRows());
        // Most of this group's info and stat lists come from builders used for no other type in
        // this method. Expert stat is the exception, shared through config.items.StatisticsMenu.
        eosConnectedBridgeBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN.getBasicItems());
        eosConnectedBridgeBasicInfo = new DeviceSettingsAdapter(app.model.items.DeviceInfoItems.buildDeviceInfoItems());
        eosConnectedBridgeBasicStat = new DeviceSettingsAdapter(app.model.items.StatisticsItems.buildStatisticsItems());
        eosConnectedBridgeAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN.getAdvancedItems());
        eosConnectedBridgeAdvancedInfo = new DeviceSettingsAdapter(app.configitems.DeviceItems.buildDeviceItems());
        eosConnectedBridgeAdvancedStat = new DeviceSettingsAdapter(app.configitems.BridgeStatItems.buildBridgeStatItems());
        eosConnectedBridgeExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN.getExpertItems());
        eosConnectedBridgeExpertInfo = new DeviceSettingsAdapter(app.menu.items.CurrentMenu.buildCurrentItems());
        eosConnectedBridgeExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        eosConnectedBridgeServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN.getServiceItems());
        eosConnectedBridgeServiceInfo = new DeviceSettingsAdapter(eos.settings.EosInfoItems.getItems());
        eosConnectedBridgeServiceStat = new DeviceSettingsAdapter(eos.settings.DeviceStatItems.getItems());
        digitalInputsBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN.getBasicItems());
        digitalInputsBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        digitalInputsBasicStat = new DeviceSettingsAdapter(app.menu.StatsMenu.createStatsItems());
        digitalInputsAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN.getAdvancedItems());
        digitalInputsAdvancedInfo = new DeviceSettingsAdapter(app.device8.DeviceInfoItems.buildDeviceInfo());
        digitalInputsAdvancedStat = new DeviceSettingsAdapter(app.inputstatus.InputStatusItems.buildItems());
        digitalInputsExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN.getExpertItems());
        digitalInputsExpertInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        digitalInputsExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        digitalInputsServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN.getServiceItems());
        digitalInputsServiceInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        digitalInputsServiceStat = new DeviceSettingsAdapter(app.config.inputs.InputHeaderItems.createItems());
        // For the battery pack, expert info and stat come from eos.config2 builders and the
        // service pages from app.settings.device builders. The service info builder is also the
        // leaf carrier's expert info source.
        batteryPackBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BATTERY_PACK.getBasicItems());
        batteryPackBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        batteryPackBasicStat = new DeviceSettingsAdapter(app.settings.info.StatusItems.createItems());
        batteryPackAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BATTERY_PACK.getAdvancedItems());
        batteryPackAdvancedInfo = new DeviceSettingsAdapter(app.config.legacy.DeviceInfoSettings.createItems());
        batteryPackAdvancedStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        batteryPackExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BATTERY_PACK.getExpertItems());
        batteryPackExpertInfo = new DeviceSettingsAdapter(eos.config2.EosCommSettings.create());
        batteryPackExpertStat = new DeviceSettingsAdapter(eos.config2.EosAuthSettings.create());
        batteryPackServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_BATTERY_PACK.getServiceItems());
        batteryPackServiceInfo = new DeviceSettingsAdapter(app.settings.device.EosInfoItems.createItems());
        batteryPackServiceStat = new DeviceSettingsAdapter(app.settings.device.AuthTimeItems.createItems());
        digitalInputBridgeBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUT_BRIDGE.getBasicItems());
        digitalInputBridgeBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        digitalInputBridgeBasicStat = new DeviceSettingsAdapter(app.menu.StatsMenu.createStatsItems());
        digitalInputBridgeAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUT_BRIDGE.getAdvancedItems());
        digitalInputBridgeAdvancedInfo = new DeviceSettingsAdapter(app.device8.DeviceInfoItems.buildDeviceInfo());
        digitalInputBridgeAdvancedStat = new DeviceSettingsAdapter(app.inputstatus.InputStatusItems.buildItems());
        digitalInputBridgeExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUT_BRIDGE.getExpertItems());
        digitalInputBridgeExpertInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        digitalInputBridgeExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        digitalInputBridgeServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_INPUT_BRIDGE.getServiceItems());
        digitalInputBridgeServiceInfo = new DeviceSettingsAdapter(app.config.inputs.ObreRenItems.createItems());
        digitalInputBridgeServiceStat = new DeviceSettingsAdapter(app.config.inputs.InputHeaderItems.createItems());
        // Its service info shares InfoMenu.createInfoItems with the last group, while its service
        // stat uses NetworkOutputMenu, used by no other model.
        digitalOutputBridgeBasicConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_OUTPUT_BRIDGE.getBasicItems());
        digitalOutputBridgeBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        digitalOutputBridgeBasicStat = new DeviceSettingsAdapter(app.config.current.UptimeList.createItems());
        digitalOutputBridgeAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_OUTPUT_BRIDGE.getAdvancedItems());
        digitalOutputBridgeAdvancedInfo = new DeviceSettingsAdapter(app.device.config4.DeviceInfoItems.buildItems());
        digitalOutputBridgeAdvancedStat = new DeviceSettingsAdapter(app.eos.config.EosNetworkStatusList.buildItems());
        digitalOutputBridgeExpertConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_OUTPUT_BRIDGE.getExpertItems());
        digitalOutputBridgeExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        digitalOutputBridgeExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        digitalOutputBridgeServiceConfig = new DeviceSettingsAdapter(DeviceModel.BEVER_DIGITAL_OUTPUT_BRIDGE.getServiceItems());
        digitalOutputBridgeServiceInfo = new DeviceSettingsAdapter(app.menu.settings2.InfoMenu.createInfoItems());
        digitalOutputBridgeServiceStat = new DeviceSettingsAdapter(menu.config.NetworkOutputMenu.buildNetworkOutputItems());
        ioBridgeBasicConfig = new DeviceSettingsAdapter(DeviceModel.BRIDGE_IO.getBasicItems());
        ioBridgeBasicInfo = new DeviceSettingsAdapter(app.device4.DeviceInfoItems.buildItems());
        // Basic stat here is the analog status list, which no other type in this method uses.
        ioBridgeBasicStat = new DeviceSettingsAdapter(app.menu.analog.AnalogStatusItems.buildItems());
        ioBridgeAdvancedConfig = new DeviceSettingsAdapter(DeviceModel.BRIDGE_IO.getAdvancedItems());
        ioBridgeAdvancedInfo = new DeviceSettingsAdapter(app.device.config4.DeviceInfoItems.buildItems());
        ioBridgeAdvancedStat = new DeviceSettingsAdapter(app.device.config4.DigitalInputItems.buildItems());
        ioBridgeExpertConfig = new DeviceSettingsAdapter(DeviceModel.BRIDGE_IO.getExpertItems());
        ioBridgeExpertInfo = new DeviceSettingsAdapter(app.config.behaviour.FeatureConfigItems.createItems());
        ioBridgeExpertStat = new DeviceSettingsAdapter(app.config.items.StatisticsMenu.buildItems());
        ioBridgeServiceConfig = new DeviceSettingsAdapter(DeviceModel.BRIDGE_IO.getServiceItems());
        ioBridgeServiceInfo = new DeviceSettingsAdapter(app.menu.settings2.InfoMenu.createInfoItems());
        ioBridgeServiceStat = new DeviceSettingsAdapter(app.config.inputs.InputHeaderItems.createItems());
        // Every model field is assigned by the time the view is returned.
        return view;
    }

    /**
     * Maps the tab positions to the page fragments. It is an inner, non-static class so that
     * getItem and getPageTitle can read the enclosing fragment's page choices, models and string
     * resources.
     */
    class SectionsPagerAdapter extends RegisteredFragmentPagerAdapter {
        /**
         * The manager passed in will own the page fragments. onCreateView passes the child
         * FragmentManager.
         */
        SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        // The number of tabs depends on the unlocked access level.
        @Override
        public int getCount() {
            // The flags are checked from the highest level down, so an enabled service flag yields
            // four tabs even when the expert or advanced flag is off. Example: service off and
            // expert on give 3, which shows positions 0 to 2, basic through expert.
            if (MainApplication.getInstance().isServiceTabEnabled()) {
                return 4;
            }
            if (MainApplication.getInstance().isExpertTabEnabled()) {
                return 3;
            }
            if (MainApplication.getInstance().isAdvancedTabEnabled()) {
                return 2;
            }
            // With no flag enabled only the basic tab remains. The count never drops below one, so
            // position 0 always exists.
            return 1;
        }

        // POSITION_NONE: pages are recreated on every data change
        @Override
        public int getItemPosition(Object object) {
            // Because getItem reuses the same OverviewFragment objects, each rebuild hands the
            // pager the same instance again, now holding the model chosen on that call.
            return -2;
        }

        /**
         * Title of a tab, indexed through Tab's declaration order in the same way as getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // values() follows declaration order, so position 0 is BASICTAB and 3 is SERVICETAB. A
            // position of 4 or more would throw ArrayIndexOutOfBoundsException; getCount's maximum
            // of four keeps the pager below it.
            Tab tab = Tab.values()[position];
            switch (tab) {
                case BASICTAB:
                    // getString goes through the enclosing fragment, so titles can only be read
                    // while that fragment is attached.
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.basic);
                case ADVANCEDTAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.adv);
                case EXPERTTAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.exp);
                case SERVICETAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.service);
                default:
                    // Reached only if Tab gains a constant without a case here. Position 4 would
                    // then be titled "Item 5".
                    return "Item " + (position + 1);
            }
        }

        /**
         * Called by FragmentStatePagerAdapter whenever it needs a page for a position, including
         * after each refresh. It finds the selection's common device type, then narrows from tab
         * to page choice to device type to one model, and returns the matching shared
         * OverviewFragment.
         */
        @Override
        public Fragment getItem(int position) {
            // Plain empty Fragment, returned for any tab or page combination that has no branch
            // below.
            Fragment fragment = new Fragment();
            Logger.debug("SliderMainContent getItem start");
            // Filled with one device per selected id, but only its size is read afterwards.
            ArrayList<Object> devices = new ArrayList<>();
            ArrayList<Long> deviceIds = MainApplication.getSelectedDeviceIds(true);
            for (Long id : deviceIds) {
                devices.add(MainApplication.getDevice(id.longValue()));
            }
            int size = devices.size();
            // Stays UNKNOWN when nothing is selected, which on its own keeps showDevicePage false.
            DeviceModel deviceType = DeviceModel.UNKNOWN;
            // A device specific page is only shown when all selected devices share one type.
            boolean sameType = true;
            // An empty selection skips the type check. deviceType then stays UNKNOWN and sameType
            // stays true, so only the size test decides.
            if (size > 0) {
                // The first selected device's type is the reference that every id is compared
                // against.
                deviceType = MainApplication.getDevice(deviceIds.get(0).longValue()).getType();
                // Walks all ids, the first one included. The first always matches itself, so it
                // can never clear sameType.
                Iterator<Long> iterator = deviceIds.iterator();
                while (iterator.hasNext()) {
                    // Example: types A, A, B stop at the third id with sameType false, so every
                    // page below gets a null model. The demo constants count as types of their own
                    // here, so mixing a demo device with its non-demo counterpart also gives null.
                    if (MainApplication.getDevice(iterator.next().longValue()).getType() != deviceType) {
                        sameType = false;
                        break;
                    }
                }
            }
            // All three must hold: at least one device, a type other than UNKNOWN, and a single
            // type across the whole selection.
            boolean showDevicePage = size != 0 && deviceType != DeviceModel.UNKNOWN && sameType;
            // Same position-to-Tab mapping as getPageTitle, so a page always sits under its own
            // title.
            Tab tab = Tab.values()[position];
            // Each tab branch holds an inner switch in which every branch returns, so no tab case
            // falls through into the next one.
            switch (tab) {
                case BASICTAB:
                    // basicPage picks which of the three basic fragments is returned. Only that
                    // one gets setModel on this call, and the other two keep whatever model they
                    // last received.
                    switch (basicPage) {
                        case BASIC_CONFIG:
                            // A device page is shown only when showDevicePage holds. Otherwise the
                            // else branch clears the model.
                            if (showDevicePage) {
                                switch (deviceType) {
                                    // Each case hands the page the field that onCreateView built
                                    // for that type. For example, a selection of two
                                    // first-generation devices of this type gets
                                    // luciGen1BasicConfig.
                                    case BEVER_LUCI_FIRST_GEN:
                                        basicConfigFragment.setModel(luciGen1BasicConfig);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        basicConfigFragment.setModel(rgbLuciGen1BasicConfig);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        basicConfigFragment.setModel(ambienteGen1BasicConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        basicConfigFragment.setModel(singleInBridgeGen1BasicConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        basicConfigFragment.setModel(multiIoBridgeGen1BasicConfig);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        basicConfigFragment.setModel(elenaGen1BasicConfig);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        basicConfigFragment.setModel(leafCarrierBasicConfig);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    // The demo constant falls through, so both constants show the
                                    // very same adapter instance.
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        basicConfigFragment.setModel(luciGen2BasicConfig);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        basicConfigFragment.setModel(daliBridgeBasicConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        basicConfigFragment.setModel(singleInBridgeGen2BasicConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        basicConfigFragment.setModel(multiIoBridgeGen2BasicConfig);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        basicConfigFragment.setModel(ambienteGen2BasicConfig);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        basicConfigFragment.setModel(elenaGen2BasicConfig);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        basicConfigFragment.setModel(rgbLuciGen2BasicConfig);
                                        break;
                                    // This case hands over the DigitnetCharsAdapter instead of a
                                    // DeviceSettingsAdapter. It is the only config case in any
                                    // switch that does so.
                                    case BEVER_DD20_SECOND_GEN:
                                        basicConfigFragment.setModel(dd20BasicConfig);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        basicConfigFragment.setModel(rgbLedSpotBasicConfig);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        basicConfigFragment.setModel(avioraBasicConfig);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        basicConfigFragment.setModel(luciHortiBasicConfig);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        basicConfigFragment.setModel(avioBasicConfig);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        basicConfigFragment.setModel(powerSupplyBasicConfig);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        basicConfigFragment.setModel(moduleBasicConfig);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        basicConfigFragment.setModel(eosPirBasicConfig);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        basicConfigFragment.setModel(rgbAmbienteBasicConfig);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        basicConfigFragment.setModel(floBasicConfig);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        basicConfigFragment.setModel(lonBasicConfig);
                                        break;
                                    case BEVER_RF03:
                                        basicConfigFragment.setModel(rf03BasicConfig);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        basicConfigFragment.setModel(eosConnectedBridgeBasicConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        basicConfigFragment.setModel(digitalInputsBasicConfig);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        basicConfigFragment.setModel(batteryPackBasicConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        basicConfigFragment.setModel(digitalInputBridgeBasicConfig);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        basicConfigFragment.setModel(digitalOutputBridgeBasicConfig);
                                        break;
                                    case BRIDGE_IO:
                                        basicConfigFragment.setModel(ioBridgeBasicConfig);
                                        break;
                                    // A device type with no case here gets no page: the fragment
                                    // is given a null model, here and in the eleven switches below.
                                    default:
                                        basicConfigFragment.setModel(null);
                                        break;
                                }
                            } else {
                                // Empty, unknown-type or mixed selection: the page is still
                                // returned, but with a null model.
                                basicConfigFragment.setModel(null);
                            }
                            // Returned on both paths, so the pager always receives this same
                            // instance for basic config.
                            return basicConfigFragment;
                        // Same type selection as basic config, using the basic info fields.
                        case BASIC_INFO:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        basicInfoFragment.setModel(luciGen1BasicInfo);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        basicInfoFragment.setModel(rgbLuciGen1BasicInfo);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        basicInfoFragment.setModel(ambienteGen1BasicInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        basicInfoFragment.setModel(singleInBridgeGen1BasicInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        basicInfoFragment.setModel(multiIoBridgeGen1BasicInfo);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        basicInfoFragment.setModel(elenaGen1BasicInfo);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        basicInfoFragment.setModel(leafCarrierBasicInfo);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        basicInfoFragment.setModel(luciGen2BasicInfo);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        basicInfoFragment.setModel(daliBridgeBasicInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        basicInfoFragment.setModel(singleInBridgeGen2BasicInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        basicInfoFragment.setModel(multiIoBridgeGen2BasicInfo);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        basicInfoFragment.setModel(ambienteGen2BasicInfo);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        basicInfoFragment.setModel(elenaGen2BasicInfo);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        basicInfoFragment.setModel(rgbLuciGen2BasicInfo);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        basicInfoFragment.setModel(dd20BasicInfo);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        basicInfoFragment.setModel(rgbLedSpotBasicInfo);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        basicInfoFragment.setModel(avioraBasicInfo);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        basicInfoFragment.setModel(luciHortiBasicInfo);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        basicInfoFragment.setModel(avioBasicInfo);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        basicInfoFragment.setModel(powerSupplyBasicInfo);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        basicInfoFragment.setModel(moduleBasicInfo);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        basicInfoFragment.setModel(eosPirBasicInfo);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        basicInfoFragment.setModel(rgbAmbienteBasicInfo);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        basicInfoFragment.setModel(floBasicInfo);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        basicInfoFragment.setModel(lonBasicInfo);
                                        break;
                                    case BEVER_RF03:
                                        basicInfoFragment.setModel(rf03BasicInfo);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        basicInfoFragment.setModel(eosConnectedBridgeBasicInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        basicInfoFragment.setModel(digitalInputsBasicInfo);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        basicInfoFragment.setModel(batteryPackBasicInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        basicInfoFragment.setModel(digitalInputBridgeBasicInfo);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        basicInfoFragment.setModel(digitalOutputBridgeBasicInfo);
                                        break;
                                    case BRIDGE_IO:
                                        basicInfoFragment.setModel(ioBridgeBasicInfo);
                                        break;
                                    default:
                                        basicInfoFragment.setModel(null);
                                        break;
                                }
                            } else {
                                basicInfoFragment.setModel(null);
                            }
                            // Set non-editable after the model is chosen, whichever branch ran,
                            // null model included.
                            basicInfoFragment.setEditable(false);
                            return basicInfoFragment;
                        // Same type selection, using the mixed basic stat models.
                        case BASIC_STAT:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    // This switch hands over models of several classes: statistics
                                    // adapters, overview adapters, DeviceSettingsAdapter and a
                                    // TestItemStub. setModel accepts all of them.
                                    case BEVER_LUCI_FIRST_GEN:
                                        basicStatFragment.setModel(luciGen1BasicStat);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        basicStatFragment.setModel(rgbLuciGen1BasicStat);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        basicStatFragment.setModel(ambienteGen1BasicStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        basicStatFragment.setModel(singleInBridgeGen1BasicStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        basicStatFragment.setModel(multiIoBridgeGen1BasicStat);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        basicStatFragment.setModel(elenaGen1BasicStat);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        basicStatFragment.setModel(leafCarrierBasicStat);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        basicStatFragment.setModel(luciGen2BasicStat);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        basicStatFragment.setModel(daliBridgeBasicStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        basicStatFragment.setModel(singleInBridgeGen2BasicStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        basicStatFragment.setModel(multiIoBridgeGen2BasicStat);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        basicStatFragment.setModel(ambienteGen2BasicStat);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        basicStatFragment.setModel(elenaGen2BasicStat);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        basicStatFragment.setModel(rgbLuciGen2BasicStat);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        basicStatFragment.setModel(dd20BasicStat);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        basicStatFragment.setModel(rgbLedSpotBasicStat);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        basicStatFragment.setModel(avioraBasicStat);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        basicStatFragment.setModel(luciHortiBasicStat);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        basicStatFragment.setModel(avioBasicStat);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        basicStatFragment.setModel(powerSupplyBasicStat);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        basicStatFragment.setModel(moduleBasicStat);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        basicStatFragment.setModel(eosPirBasicStat);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        basicStatFragment.setModel(rgbAmbienteBasicStat);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        basicStatFragment.setModel(floBasicStat);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        basicStatFragment.setModel(lonBasicStat);
                                        break;
                                    case BEVER_RF03:
                                        basicStatFragment.setModel(rf03BasicStat);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        basicStatFragment.setModel(eosConnectedBridgeBasicStat);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        basicStatFragment.setModel(digitalInputsBasicStat);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        basicStatFragment.setModel(batteryPackBasicStat);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        basicStatFragment.setModel(digitalInputBridgeBasicStat);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        basicStatFragment.setModel(digitalOutputBridgeBasicStat);
                                        break;
                                    case BRIDGE_IO:
                                        basicStatFragment.setModel(ioBridgeBasicStat);
                                        break;
                                    default:
                                        basicStatFragment.setModel(null);
                                        break;
                                }
                            } else {
                                basicStatFragment.setModel(null);
                            }
                            // Also non-editable. Basic config is the only basic page that gets no
                            // setEditable call here.
                            basicStatFragment.setEditable(false);
                            return basicStatFragment;
                        // BasicPage has three constants, all handled above, so this branch answers
                        // only if a fourth is added without a case.
                        default:
                            return fragment;
                    }
                // Advanced tab, position 1. It exists when getCount returns at least 2.
                case ADVANCEDTAB:
                    // Only the fragment for advancedPage gets a new model on this call.
                    switch (advancedPage) {
                        // Same type-to-field selection as the basic tab, using the advanced config
                        // fields.
                        case ADVANCED_CONFIG:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        advancedConfigFragment.setModel(luciGen1AdvancedConfig);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        advancedConfigFragment.setModel(rgbLuciGen1AdvancedConfig);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        advancedConfigFragment.setModel(ambienteGen1AdvancedConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        advancedConfigFragment.setModel(singleInBridgeGen1AdvancedConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        advancedConfigFragment.setModel(multiIoBridgeGen1AdvancedConfig);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        advancedConfigFragment.setModel(elenaGen1AdvancedConfig);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        advancedConfigFragment.setModel(leafCarrierAdvancedConfig);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        advancedConfigFragment.setModel(luciGen2AdvancedConfig);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        advancedConfigFragment.setModel(daliBridgeAdvancedConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        advancedConfigFragment.setModel(singleInBridgeGen2AdvancedConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        advancedConfigFragment.setModel(multiIoBridgeGen2AdvancedConfig);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        advancedConfigFragment.setModel(ambienteGen2AdvancedConfig);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        advancedConfigFragment.setModel(elenaGen2AdvancedConfig);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        advancedConfigFragment.setModel(rgbLuciGen2AdvancedConfig);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        advancedConfigFragment.setModel(dd20AdvancedConfig);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        advancedConfigFragment.setModel(rgbLedSpotAdvancedConfig);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        advancedConfigFragment.setModel(avioraAdvancedConfig);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        advancedConfigFragment.setModel(luciHortiAdvancedConfig);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        advancedConfigFragment.setModel(avioAdvancedConfig);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        advancedConfigFragment.setModel(powerSupplyAdvancedConfig);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        advancedConfigFragment.setModel(moduleAdvancedConfig);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        advancedConfigFragment.setModel(eosPirAdvancedConfig);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        advancedConfigFragment.setModel(rgbAmbienteAdvancedConfig);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        advancedConfigFragment.setModel(floAdvancedConfig);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        advancedConfigFragment.setModel(lonAdvancedConfig);
                                        break;
                                    case BEVER_RF03:
                                        advancedConfigFragment.setModel(rf03AdvancedConfig);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        advancedConfigFragment.setModel(eosConnectedBridgeAdvancedConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        advancedConfigFragment.setModel(digitalInputsAdvancedConfig);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        advancedConfigFragment.setModel(batteryPackAdvancedConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        advancedConfigFragment.setModel(digitalInputBridgeAdvancedConfig);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        advancedConfigFragment.setModel(digitalOutputBridgeAdvancedConfig);
                                        break;
                                    case BRIDGE_IO:
                                        advancedConfigFragment.setModel(ioBridgeAdvancedConfig);
                                        break;
                                    default:
                                        advancedConfigFragment.setModel(null);
                                        break;
                                }
                            } else {
                                advancedConfigFragment.setModel(null);
                            }
                            // Returned on both paths with no setEditable call, as for basic
                            // config.
                            return advancedConfigFragment;
                        // Selects among the advanced info fields, or null.
                        case ADVANCED_INFO:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        advancedInfoFragment.setModel(luciGen1AdvancedInfo);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        advancedInfoFragment.setModel(rgbLuciGen1AdvancedInfo);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        advancedInfoFragment.setModel(ambienteGen1AdvancedInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        advancedInfoFragment.setModel(singleInBridgeGen1AdvancedInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        advancedInfoFragment.setModel(multiIoBridgeGen1AdvancedInfo);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        advancedInfoFragment.setModel(elenaGen1AdvancedInfo);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        advancedInfoFragment.setModel(leafCarrierAdvancedInfo);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        advancedInfoFragment.setModel(luciGen2AdvancedInfo);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        advancedInfoFragment.setModel(daliBridgeAdvancedInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        advancedInfoFragment.setModel(singleInBridgeGen2AdvancedInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        advancedInfoFragment.setModel(multiIoBridgeGen2AdvancedInfo);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        advancedInfoFragment.setModel(ambienteGen2AdvancedInfo);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        advancedInfoFragment.setModel(elenaGen2AdvancedInfo);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        advancedInfoFragment.setModel(rgbLuciGen2AdvancedInfo);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        advancedInfoFragment.setModel(dd20AdvancedInfo);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        advancedInfoFragment.setModel(rgbLedSpotAdvancedInfo);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        advancedInfoFragment.setModel(avioraAdvancedInfo);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        advancedInfoFragment.setModel(luciHortiAdvancedInfo);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        advancedInfoFragment.setModel(avioAdvancedInfo);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        advancedInfoFragment.setModel(powerSupplyAdvancedInfo);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        advancedInfoFragment.setModel(moduleAdvancedInfo);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        advancedInfoFragment.setModel(eosPirAdvancedInfo);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        advancedInfoFragment.setModel(rgbAmbienteAdvancedInfo);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        advancedInfoFragment.setModel(floAdvancedInfo);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        advancedInfoFragment.setModel(lonAdvancedInfo);
                                        break;
                                    case BEVER_RF03:
                                        advancedInfoFragment.setModel(rf03AdvancedInfo);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        advancedInfoFragment.setModel(eosConnectedBridgeAdvancedInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        advancedInfoFragment.setModel(digitalInputsAdvancedInfo);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        advancedInfoFragment.setModel(batteryPackAdvancedInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        advancedInfoFragment.setModel(digitalInputBridgeAdvancedInfo);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        advancedInfoFragment.setModel(digitalOutputBridgeAdvancedInfo);
                                        break;
                                    case BRIDGE_IO:
                                        advancedInfoFragment.setModel(ioBridgeAdvancedInfo);
                                        break;
                                    default:
                                        advancedInfoFragment.setModel(null);
                                        break;
                                }
                            } else {
                                advancedInfoFragment.setModel(null);
                            }
                            // As in the basic tab, the info page is made non-editable and the
                            // config page is not.
                            advancedInfoFragment.setEditable(false);
                            return advancedInfoFragment;
                        // Selects among the advanced stat fields, all of them
                        // DeviceSettingsAdapter.
                        case ADVANCED_STAT:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        advancedStatFragment.setModel(luciGen1AdvancedStat);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        advancedStatFragment.setModel(rgbLuciGen1AdvancedStat);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        advancedStatFragment.setModel(ambienteGen1AdvancedStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        advancedStatFragment.setModel(singleInBridgeGen1AdvancedStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        advancedStatFragment.setModel(multiIoBridgeGen1AdvancedStat);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        advancedStatFragment.setModel(elenaGen1AdvancedStat);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        advancedStatFragment.setModel(leafCarrierAdvancedStat);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        advancedStatFragment.setModel(luciGen2AdvancedStat);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        advancedStatFragment.setModel(daliBridgeAdvancedStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        advancedStatFragment.setModel(singleInBridgeGen2AdvancedStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        advancedStatFragment.setModel(multiIoBridgeGen2AdvancedStat);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        advancedStatFragment.setModel(ambienteGen2AdvancedStat);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        advancedStatFragment.setModel(elenaGen2AdvancedStat);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        advancedStatFragment.setModel(rgbLuciGen2AdvancedStat);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        advancedStatFragment.setModel(dd20AdvancedStat);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        advancedStatFragment.setModel(rgbLedSpotAdvancedStat);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        advancedStatFragment.setModel(avioraAdvancedStat);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        advancedStatFragment.setModel(luciHortiAdvancedStat);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        advancedStatFragment.setModel(avioAdvancedStat);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        advancedStatFragment.setModel(powerSupplyAdvancedStat);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        advancedStatFragment.setModel(moduleAdvancedStat);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        advancedStatFragment.setModel(eosPirAdvancedStat);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        advancedStatFragment.setModel(rgbAmbienteAdvancedStat);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        advancedStatFragment.setModel(floAdvancedStat);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        advancedStatFragment.setModel(lonAdvancedStat);
                                        break;
                                    case BEVER_RF03:
                                        advancedStatFragment.setModel(rf03AdvancedStat);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        advancedStatFragment.setModel(eosConnectedBridgeAdvancedStat);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        advancedStatFragment.setModel(digitalInputsAdvancedStat);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        advancedStatFragment.setModel(batteryPackAdvancedStat);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        advancedStatFragment.setModel(digitalInputBridgeAdvancedStat);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        advancedStatFragment.setModel(digitalOutputBridgeAdvancedStat);
                                        break;
                                    case BRIDGE_IO:
                                        advancedStatFragment.setModel(ioBridgeAdvancedStat);
                                        break;
                                    default:
                                        advancedStatFragment.setModel(null);
                                        break;
                                }
                            } else {
                                advancedStatFragment.setModel(null);
                            }
                            // Non-editable like the other advanced read-only page.
                            advancedStatFragment.setEditable(false);
                            return advancedStatFragment;
                        // AdvancedPage has three constants, all handled, so this answers only if
                        // one is added without a case.
                        default:
                            return fragment;
                    }
                // Expert tab, position 2. It exists when getCount returns at least 3.
                case EXPERTTAB:
                    // Only the fragment for expertPage gets a new model on this call.
                    switch (expertPage) {
                        // Same type selection, using the expert config fields.
                        case EXPERT_CONFIG:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        expertConfigFragment.setModel(luciGen1ExpertConfig);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        expertConfigFragment.setModel(rgbLuciGen1ExpertConfig);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        expertConfigFragment.setModel(ambienteGen1ExpertConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        expertConfigFragment.setModel(singleInBridgeGen1ExpertConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        expertConfigFragment.setModel(multiIoBridgeGen1ExpertConfig);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        expertConfigFragment.setModel(elenaGen1ExpertConfig);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        expertConfigFragment.setModel(leafCarrierExpertConfig);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        expertConfigFragment.setModel(luciGen2ExpertConfig);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        expertConfigFragment.setModel(daliBridgeExpertConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        expertConfigFragment.setModel(singleInBridgeGen2ExpertConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        expertConfigFragment.setModel(multiIoBridgeGen2ExpertConfig);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        expertConfigFragment.setModel(ambienteGen2ExpertConfig);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        expertConfigFragment.setModel(elenaGen2ExpertConfig);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        expertConfigFragment.setModel(rgbLuciGen2ExpertConfig);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        expertConfigFragment.setModel(dd20ExpertConfig);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        expertConfigFragment.setModel(rgbLedSpotExpertConfig);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        expertConfigFragment.setModel(avioraExpertConfig);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        expertConfigFragment.setModel(luciHortiExpertConfig);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        expertConfigFragment.setModel(avioExpertConfig);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        expertConfigFragment.setModel(powerSupplyExpertConfig);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        expertConfigFragment.setModel(moduleExpertConfig);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        expertConfigFragment.setModel(eosPirExpertConfig);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        expertConfigFragment.setModel(rgbAmbienteExpertConfig);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        expertConfigFragment.setModel(floExpertConfig);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        expertConfigFragment.setModel(lonExpertConfig);
                                        break;
                                    case BEVER_RF03:
                                        expertConfigFragment.setModel(rf03ExpertConfig);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        expertConfigFragment.setModel(eosConnectedBridgeExpertConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        expertConfigFragment.setModel(digitalInputsExpertConfig);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        expertConfigFragment.setModel(batteryPackExpertConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        expertConfigFragment.setModel(digitalInputBridgeExpertConfig);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        expertConfigFragment.setModel(digitalOutputBridgeExpertConfig);
                                        break;
                                    case BRIDGE_IO:
                                        expertConfigFragment.setModel(ioBridgeExpertConfig);
                                        break;
                                    default:
                                        expertConfigFragment.setModel(null);
                                        break;
                                }
                            } else {
                                expertConfigFragment.setModel(null);
                            }
                            // Returned with no setEditable call.
                            return expertConfigFragment;
                        // Selects among the expert info fields.
                        case EXPERT_INFO:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        expertInfoFragment.setModel(luciGen1ExpertInfo);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        expertInfoFragment.setModel(rgbLuciGen1ExpertInfo);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        expertInfoFragment.setModel(ambienteGen1ExpertInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        expertInfoFragment.setModel(singleInBridgeGen1ExpertInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        expertInfoFragment.setModel(multiIoBridgeGen1ExpertInfo);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        expertInfoFragment.setModel(elenaGen1ExpertInfo);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        expertInfoFragment.setModel(leafCarrierExpertInfo);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        expertInfoFragment.setModel(luciGen2ExpertInfo);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        expertInfoFragment.setModel(daliBridgeExpertInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        expertInfoFragment.setModel(singleInBridgeGen2ExpertInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        expertInfoFragment.setModel(multiIoBridgeGen2ExpertInfo);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        expertInfoFragment.setModel(ambienteGen2ExpertInfo);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        expertInfoFragment.setModel(elenaGen2ExpertInfo);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        expertInfoFragment.setModel(rgbLuciGen2ExpertInfo);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        expertInfoFragment.setModel(dd20ExpertInfo);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        expertInfoFragment.setModel(rgbLedSpotExpertInfo);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        expertInfoFragment.setModel(avioraExpertInfo);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        expertInfoFragment.setModel(luciHortiExpertInfo);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        expertInfoFragment.setModel(avioExpertInfo);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        expertInfoFragment.setModel(powerSupplyExpertInfo);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        expertInfoFragment.setModel(moduleExpertInfo);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        expertInfoFragment.setModel(eosPirExpertInfo);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        expertInfoFragment.setModel(rgbAmbienteExpertInfo);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        expertInfoFragment.setModel(floExpertInfo);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        expertInfoFragment.setModel(lonExpertInfo);
                                        break;
                                    case BEVER_RF03:
                                        expertInfoFragment.setModel(rf03ExpertInfo);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        expertInfoFragment.setModel(eosConnectedBridgeExpertInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        expertInfoFragment.setModel(digitalInputsExpertInfo);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        expertInfoFragment.setModel(batteryPackExpertInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        expertInfoFragment.setModel(digitalInputBridgeExpertInfo);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        expertInfoFragment.setModel(digitalOutputBridgeExpertInfo);
                                        break;
                                    case BRIDGE_IO:
                                        expertInfoFragment.setModel(ioBridgeExpertInfo);
                                        break;
                                    default:
                                        expertInfoFragment.setModel(null);
                                        break;
                                }
                            } else {
                                expertInfoFragment.setModel(null);
                            }
                            // No setEditable call on the expert info page, and none on expert
                            // stat, unlike the basic and advanced tabs.
                            return expertInfoFragment;
                        // Selects among the expert stat fields.
                        case EXPERT_STAT:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_FIRST_GEN:
                                        expertStatFragment.setModel(luciGen1ExpertStat);
                                        break;
                                    case BEVER_RGB_LUCI_FIRST_GEN:
                                        expertStatFragment.setModel(rgbLuciGen1ExpertStat);
                                        break;
                                    case BEVER_AMBIENTE_FIRST_GEN:
                                        expertStatFragment.setModel(ambienteGen1ExpertStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                                        expertStatFragment.setModel(singleInBridgeGen1ExpertStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                                        expertStatFragment.setModel(multiIoBridgeGen1ExpertStat);
                                        break;
                                    case BEVER_ELENA_FIRST_GEN:
                                        expertStatFragment.setModel(elenaGen1ExpertStat);
                                        break;
                                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                                        expertStatFragment.setModel(leafCarrierExpertStat);
                                        break;
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        expertStatFragment.setModel(luciGen2ExpertStat);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        expertStatFragment.setModel(daliBridgeExpertStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        expertStatFragment.setModel(singleInBridgeGen2ExpertStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        expertStatFragment.setModel(multiIoBridgeGen2ExpertStat);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        expertStatFragment.setModel(ambienteGen2ExpertStat);
                                        break;
                                    case BEVER_ELENA_SECOND_GEN:
                                        expertStatFragment.setModel(elenaGen2ExpertStat);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        expertStatFragment.setModel(rgbLuciGen2ExpertStat);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        expertStatFragment.setModel(dd20ExpertStat);
                                        break;
                                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                                        expertStatFragment.setModel(rgbLedSpotExpertStat);
                                        break;
                                    case ILLUXTRON_AVIORA_SECOND_GEN:
                                        expertStatFragment.setModel(avioraExpertStat);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        expertStatFragment.setModel(luciHortiExpertStat);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        expertStatFragment.setModel(avioExpertStat);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        expertStatFragment.setModel(powerSupplyExpertStat);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        expertStatFragment.setModel(moduleExpertStat);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        expertStatFragment.setModel(eosPirExpertStat);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        expertStatFragment.setModel(rgbAmbienteExpertStat);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        expertStatFragment.setModel(floExpertStat);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        expertStatFragment.setModel(lonExpertStat);
                                        break;
                                    case BEVER_RF03:
                                        expertStatFragment.setModel(rf03ExpertStat);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        expertStatFragment.setModel(eosConnectedBridgeExpertStat);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        expertStatFragment.setModel(digitalInputsExpertStat);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        expertStatFragment.setModel(batteryPackExpertStat);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        expertStatFragment.setModel(digitalInputBridgeExpertStat);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        expertStatFragment.setModel(digitalOutputBridgeExpertStat);
                                        break;
                                    case BRIDGE_IO:
                                        expertStatFragment.setModel(ioBridgeExpertStat);
                                        break;
                                    default:
                                        expertStatFragment.setModel(null);
                                        break;
                                }
                            } else {
                                expertStatFragment.setModel(null);
                            }
                            return expertStatFragment;
                        // Only reached if ExpertPage gains a constant without a case.
                        default:
                            return fragment;
                    }
                // Service tab, position 3. It exists only when getCount returns 4.
                case SERVICETAB:
                    // Only the fragment for servicePage gets a new model on this call.
                    switch (servicePage) {
                        case SERVICE_CONFIG:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    // Fewer cases than in the other tabs. Every first-generation
                                    // type, the leaf carrier and three more second-generation
                                    // types fall to default here and in the other two service
                                    // switches, so their service pages get a null model.
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        serviceConfigFragment.setModel(luciGen2ServiceConfig);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        serviceConfigFragment.setModel(daliBridgeServiceConfig);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        serviceConfigFragment.setModel(singleInBridgeGen2ServiceConfig);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        serviceConfigFragment.setModel(multiIoBridgeGen2ServiceConfig);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        serviceConfigFragment.setModel(ambienteGen2ServiceConfig);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        serviceConfigFragment.setModel(rgbLuciGen2ServiceConfig);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        // The only service config case whose model is not built
                                        // from a DeviceModel service list.
                                        serviceConfigFragment.setModel(dd20ServiceConfig);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        serviceConfigFragment.setModel(luciHortiServiceConfig);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        serviceConfigFragment.setModel(avioServiceConfig);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        serviceConfigFragment.setModel(powerSupplyServiceConfig);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        serviceConfigFragment.setModel(moduleServiceConfig);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        serviceConfigFragment.setModel(eosPirServiceConfig);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        serviceConfigFragment.setModel(rgbAmbienteServiceConfig);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        serviceConfigFragment.setModel(floServiceConfig);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        serviceConfigFragment.setModel(lonServiceConfig);
                                        break;
                                    case BEVER_RF03:
                                        serviceConfigFragment.setModel(rf03ServiceConfig);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        serviceConfigFragment.setModel(eosConnectedBridgeServiceConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        serviceConfigFragment.setModel(digitalInputsServiceConfig);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        serviceConfigFragment.setModel(batteryPackServiceConfig);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        serviceConfigFragment.setModel(digitalInputBridgeServiceConfig);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        serviceConfigFragment.setModel(digitalOutputBridgeServiceConfig);
                                        break;
                                    case BRIDGE_IO:
                                        serviceConfigFragment.setModel(ioBridgeServiceConfig);
                                        break;
                                    default:
                                        serviceConfigFragment.setModel(null);
                                        break;
                                }
                            } else {
                                serviceConfigFragment.setModel(null);
                            }
                            // Returned with no setEditable call, as for every service page.
                            return serviceConfigFragment;
                        // Same reduced set of cases as service config, using the service info
                        // fields.
                        case SERVICE_INFO:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        serviceInfoFragment.setModel(luciGen2ServiceInfo);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        serviceInfoFragment.setModel(daliBridgeServiceInfo);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        serviceInfoFragment.setModel(singleInBridgeGen2ServiceInfo);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        serviceInfoFragment.setModel(multiIoBridgeGen2ServiceInfo);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        serviceInfoFragment.setModel(ambienteGen2ServiceInfo);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        serviceInfoFragment.setModel(rgbLuciGen2ServiceInfo);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        serviceInfoFragment.setModel(dd20ServiceInfo);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        serviceInfoFragment.setModel(luciHortiServiceInfo);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        serviceInfoFragment.setModel(avioServiceInfo);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        serviceInfoFragment.setModel(powerSupplyServiceInfo);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        serviceInfoFragment.setModel(moduleServiceInfo);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        serviceInfoFragment.setModel(eosPirServiceInfo);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        serviceInfoFragment.setModel(rgbAmbienteServiceInfo);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        serviceInfoFragment.setModel(floServiceInfo);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        serviceInfoFragment.setModel(lonServiceInfo);
                                        break;
                                    case BEVER_RF03:
                                        serviceInfoFragment.setModel(rf03ServiceInfo);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        serviceInfoFragment.setModel(eosConnectedBridgeServiceInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        serviceInfoFragment.setModel(digitalInputsServiceInfo);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        serviceInfoFragment.setModel(batteryPackServiceInfo);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        serviceInfoFragment.setModel(digitalInputBridgeServiceInfo);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        serviceInfoFragment.setModel(digitalOutputBridgeServiceInfo);
                                        break;
                                    case BRIDGE_IO:
                                        serviceInfoFragment.setModel(ioBridgeServiceInfo);
                                        break;
                                    default:
                                        serviceInfoFragment.setModel(null);
                                        break;
                                }
                            } else {
                                serviceInfoFragment.setModel(null);
                            }
                            // Returned with no setEditable call.
                            return serviceInfoFragment;
                        // Same reduced set of cases, using the service stat fields.
                        case SERVICE_STAT:
                            if (showDevicePage) {
                                switch (deviceType) {
                                    case BEVER_LUCI_SECOND_GEN:
                                    case BEVER_LUCI_DEMO_SECOND_GEN:
                                        serviceStatFragment.setModel(luciGen2ServiceStat);
                                        break;
                                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                                        serviceStatFragment.setModel(daliBridgeServiceStat);
                                        break;
                                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                                        serviceStatFragment.setModel(singleInBridgeGen2ServiceStat);
                                        break;
                                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                                        serviceStatFragment.setModel(multiIoBridgeGen2ServiceStat);
                                        break;
                                    case BEVER_AMBIENTE_SECOND_GEN:
                                    case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                                        serviceStatFragment.setModel(ambienteGen2ServiceStat);
                                        break;
                                    case BEVER_RGB_LUCI_SECOND_GEN:
                                        serviceStatFragment.setModel(rgbLuciGen2ServiceStat);
                                        break;
                                    case BEVER_DD20_SECOND_GEN:
                                        serviceStatFragment.setModel(dd20ServiceStat);
                                        break;
                                    case BEVER_LUCI_HORTI_SECOND_GEN:
                                        serviceStatFragment.setModel(luciHortiServiceStat);
                                        break;
                                    case BEVER_AVIO_SECOND_GEN:
                                        serviceStatFragment.setModel(avioServiceStat);
                                        break;
                                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                                        serviceStatFragment.setModel(powerSupplyServiceStat);
                                        break;
                                    case BEVER_MODULE_SECOND_GEN:
                                        serviceStatFragment.setModel(moduleServiceStat);
                                        break;
                                    case BEVER_EOS_PIR_SECOND_GEN:
                                        serviceStatFragment.setModel(eosPirServiceStat);
                                        break;
                                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                                        serviceStatFragment.setModel(rgbAmbienteServiceStat);
                                        break;
                                    case BEVER_FLO_SECOND_GEN:
                                        serviceStatFragment.setModel(floServiceStat);
                                        break;
                                    case BEVER_LON_SECOND_GEN:
                                        serviceStatFragment.setModel(lonServiceStat);
                                        break;
                                    case BEVER_RF03:
                                        serviceStatFragment.setModel(rf03ServiceStat);
                                        break;
                                    case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN:
                                        serviceStatFragment.setModel(eosConnectedBridgeServiceStat);
                                        break;
                                    case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN:
                                        serviceStatFragment.setModel(digitalInputsServiceStat);
                                        break;
                                    case BEVER_BATTERY_PACK:
                                        serviceStatFragment.setModel(batteryPackServiceStat);
                                        break;
                                    case BEVER_DIGITAL_INPUT_BRIDGE:
                                        serviceStatFragment.setModel(digitalInputBridgeServiceStat);
                                        break;
                                    case BEVER_DIGITAL_OUTPUT_BRIDGE:
                                        serviceStatFragment.setModel(digitalOutputBridgeServiceStat);
                                        break;
                                    case BRIDGE_IO:
                                        serviceStatFragment.setModel(ioBridgeServiceStat);
                                        break;
                                    default:
                                        serviceStatFragment.setModel(null);
                                        break;
                                }
                            } else {
                                serviceStatFragment.setModel(null);
                            }
                            // Returned with no setEditable call.
                            return serviceStatFragment;
                        // Only reached if ServicePage gains a constant without a case.
                        default:
                            return fragment;
                    }
                // Not reached for Tab's four constants. break leads to returning the empty
                // fragment.
                default:
                    break;
            }
            return fragment;
        }
    }

    /**
     * Pager adapter that keeps track of the fragments currently instantiated by position.
     */
    public abstract static class RegisteredFragmentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments by pager position. An entry exists from instantiateItem until destroyItem for
         * the same position.
         */
        private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public RegisteredFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Forgets the position first, then lets FragmentStatePagerAdapter remove the fragment
            // and keep its saved state.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment it already holds for this position, or a new one
            // obtained from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // put replaces any earlier entry for this position, so repeated calls keep only the
            // latest fragment.
            registeredFragments.put(position, fragment);
            return fragment;
        }
    }

    /**
     * Pages of the service tab. setServicePage stores one of these and getItem switches on it; a
     * constant added here without a case there makes getItem return a plain empty Fragment.
     */
    public enum ServicePage {
        SERVICE_CONFIG,
        SERVICE_INFO,
        SERVICE_STAT
    }

    /**
     * Pages of the expert tab, read by getItem's EXPERTTAB branch.
     */
    public enum ExpertPage {
        EXPERT_CONFIG,
        EXPERT_INFO,
        EXPERT_STAT
    }

    /**
     * Pages of the advanced tab, read by getItem's ADVANCEDTAB branch.
     */
    public enum AdvancedPage {
        ADVANCED_CONFIG,
        ADVANCED_INFO,
        ADVANCED_STAT
    }

    /**
     * Pages of the basic tab. BASIC_CONFIG is the default in the basicPage field.
     */
    public enum BasicPage {
        BASIC_CONFIG,
        BASIC_INFO,
        BASIC_STAT
    }

    /**
     * Declaration order is the tab order. getItem and getPageTitle index values() by pager
     * position, and getCount's staged counts assume basic, advanced, expert, service, so
     * reordering these constants would move pages and titles to other positions.
     */
    public enum Tab {
        BASICTAB,
        ADVANCEDTAB,
        EXPERTTAB,
        SERVICETAB
    }
}
