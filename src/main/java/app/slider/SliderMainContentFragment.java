package app.slider;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;
import androidx.viewpager.widget.ViewPager;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.manager.slider.utility.HackyViewPager;
import com.obvetia.eosmanager.manager.slider.utility.SlidingTabLayout;

import device.DeviceType;
import itempage.ItemPageFragment;
import log.Logger;
import pagemodel.ItemListModel;

import java.util.ArrayList;
import java.util.Iterator;

public class SliderMainContentFragment extends Fragment {

    private SlidingTabLayout slidingTabLayout;
    private HackyViewPager viewPager;
    private SectionsPagerAdapter pagerAdapter;

    private ItemPageFragment basicConfigFragment;
    private ItemPageFragment basicInfoFragment;
    private ItemPageFragment basicStatFragment;
    private ItemPageFragment advancedConfigFragment;
    private ItemPageFragment advancedInfoFragment;
    private ItemPageFragment advancedStatFragment;
    private ItemPageFragment expertConfigFragment;
    private ItemPageFragment expertInfoFragment;
    private ItemPageFragment expertStatFragment;
    private ItemPageFragment serviceConfigFragment;
    private ItemPageFragment serviceInfoFragment;
    private ItemPageFragment serviceStatFragment;

    /**
     * One basic config model per device type. Each holds a separate instance even where the item
     * source is shared.
     */
    private ItemListModel luciGen1BasicConfig;
    private ItemListModel ambienteGen1BasicConfig;
    private ItemListModel multiIoBridgeGen1BasicConfig;
    private ItemListModel singleInBridgeGen1BasicConfig;
    private ItemListModel elenaGen1BasicConfig;
    private ItemListModel rgbLuciGen1BasicConfig;
    private ItemListModel leafCarrierBasicConfig;
    private ItemListModel luciGen2BasicConfig;
    private ItemListModel rgbLedSpotBasicConfig;
    private ItemListModel avioraBasicConfig;
    private ItemListModel daliBridgeBasicConfig;
    private ItemListModel singleInBridgeGen2BasicConfig;
    private ItemListModel multiIoBridgeGen2BasicConfig;
    private ItemListModel ambienteGen2BasicConfig;
    private ItemListModel elenaGen2BasicConfig;
    private ItemListModel rgbLuciGen2BasicConfig;
    /**
     * This basic config field uses its own model class instead of ItemListModel.
     */
    private dd20basic.ConfigModel dd20BasicConfig;

    private ItemListModel luciGen1BasicInfo;
    private ItemListModel ambienteGen1BasicInfo;
    private ItemListModel multiIoBridgeGen1BasicInfo;
    private ItemListModel singleInBridgeGen1BasicInfo;
    private ItemListModel elenaGen1BasicInfo;
    private ItemListModel rgbLuciGen1BasicInfo;
    private ItemListModel leafCarrierBasicInfo;
    private ItemListModel luciGen2BasicInfo;
    private ItemListModel rgbLedSpotBasicInfo;
    private ItemListModel avioraBasicInfo;
    private ItemListModel daliBridgeBasicInfo;
    private ItemListModel singleInBridgeGen2BasicInfo;
    private ItemListModel multiIoBridgeGen2BasicInfo;
    private ItemListModel ambienteGen2BasicInfo;
    private ItemListModel elenaGen2BasicInfo;
    private ItemListModel rgbLuciGen2BasicInfo;
    private ItemListModel dd20BasicInfo;

    /**
     * Basic stat fields mix per-type StatModel classes and ItemListModel, matching how each is
     * built in onCreateView.
     */
    private lucigen1basic.StatModel luciGen1BasicStat;
    private ambientegen1basic.StatModel ambienteGen1BasicStat;
    private ItemListModel multiIoBridgeGen1BasicStat;
    private ItemListModel singleInBridgeGen1BasicStat;
    private elenagen1basic.StatModel elenaGen1BasicStat;
    private rgblucigen1basic.StatModel rgbLuciGen1BasicStat;
    private leafcarrierbasic.StatModel leafCarrierBasicStat;
    private lucigen2basic.StatModel luciGen2BasicStat;
    private rgbledspotbasic.StatModel rgbLedSpotBasicStat;
    private aviorabasic.StatModel avioraBasicStat;
    private ItemListModel daliBridgeBasicStat;
    private ItemListModel singleInBridgeGen2BasicStat;
    private ItemListModel multiIoBridgeGen2BasicStat;
    private ambientegen2basic.StatModel ambienteGen2BasicStat;
    private elenagen2basic.StatModel elenaGen2BasicStat;
    private rgblucigen2basic.StatModel rgbLuciGen2BasicStat;
    private ItemListModel dd20BasicStat;

    private ItemListModel luciGen1AdvancedConfig;
    private ItemListModel ambienteGen1AdvancedConfig;
    private ItemListModel multiIoBridgeGen1AdvancedConfig;
    private ItemListModel singleInBridgeGen1AdvancedConfig;
    private ItemListModel elenaGen1AdvancedConfig;
    private ItemListModel rgbLuciGen1AdvancedConfig;
    private ItemListModel leafCarrierAdvancedConfig;
    private ItemListModel luciGen2AdvancedConfig;
    private ItemListModel rgbLedSpotAdvancedConfig;
    private ItemListModel avioraAdvancedConfig;
    private ItemListModel daliBridgeAdvancedConfig;
    private ItemListModel singleInBridgeGen2AdvancedConfig;
    private ItemListModel multiIoBridgeGen2AdvancedConfig;
    private ItemListModel ambienteGen2AdvancedConfig;
    private ItemListModel elenaGen2AdvancedConfig;
    private ItemListModel rgbLuciGen2AdvancedConfig;
    private ItemListModel dd20AdvancedConfig;

    private ItemListModel luciGen1AdvancedInfo;
    private ItemListModel ambienteGen1AdvancedInfo;
    private ItemListModel multiIoBridgeGen1AdvancedInfo;
    private ItemListModel singleInBridgeGen1AdvancedInfo;
    private ItemListModel elenaGen1AdvancedInfo;
    private ItemListModel rgbLuciGen1AdvancedInfo;
    private ItemListModel leafCarrierAdvancedInfo;
    private ItemListModel luciGen2AdvancedInfo;
    private ItemListModel rgbLedSpotAdvancedInfo;
    private ItemListModel avioraAdvancedInfo;
    private ItemListModel daliBridgeAdvancedInfo;
    private ItemListModel singleInBridgeGen2AdvancedInfo;
    private ItemListModel multiIoBridgeGen2AdvancedInfo;
    private ItemListModel ambienteGen2AdvancedInfo;
    private ItemListModel elenaGen2AdvancedInfo;
    private ItemListModel rgbLuciGen2AdvancedInfo;
    private ItemListModel dd20AdvancedInfo;

    private ItemListModel luciGen1AdvancedStat;
    private ItemListModel ambienteGen1AdvancedStat;
    private ItemListModel multiIoBridgeGen1AdvancedStat;
    private ItemListModel singleInBridgeGen1AdvancedStat;
    private ItemListModel elenaGen1AdvancedStat;
    private ItemListModel rgbLuciGen1AdvancedStat;
    private ItemListModel leafCarrierAdvancedStat;
    private ItemListModel luciGen2AdvancedStat;
    private ItemListModel rgbLedSpotAdvancedStat;
    private ItemListModel avioraAdvancedStat;
    private ItemListModel daliBridgeAdvancedStat;
    private ItemListModel singleInBridgeGen2AdvancedStat;
    private ItemListModel multiIoBridgeGen2AdvancedStat;
    private ItemListModel ambienteGen2AdvancedStat;
    private ItemListModel elenaGen2AdvancedStat;
    private ItemListModel rgbLuciGen2AdvancedStat;
    private ItemListModel dd20AdvancedStat;

    private ItemListModel luciGen1ExpertConfig;
    private ItemListModel ambienteGen1ExpertConfig;
    private ItemListModel multiIoBridgeGen1ExpertConfig;
    private ItemListModel singleInBridgeGen1ExpertConfig;
    private ItemListModel elenaGen1ExpertConfig;
    private ItemListModel rgbLuciGen1ExpertConfig;
    private ItemListModel leafCarrierExpertConfig;
    private ItemListModel luciGen2ExpertConfig;
    private ItemListModel rgbLedSpotExpertConfig;
    private ItemListModel avioraExpertConfig;
    private ItemListModel daliBridgeExpertConfig;
    private ItemListModel singleInBridgeGen2ExpertConfig;
    private ItemListModel multiIoBridgeGen2ExpertConfig;
    private ItemListModel ambienteGen2ExpertConfig;
    private ItemListModel elenaGen2ExpertConfig;
    private ItemListModel rgbLuciGen2ExpertConfig;
    private ItemListModel dd20ExpertConfig;

    private ItemListModel luciGen1ExpertInfo;
    private ItemListModel ambienteGen1ExpertInfo;
    private ItemListModel multiIoBridgeGen1ExpertInfo;
    private ItemListModel singleInBridgeGen1ExpertInfo;
    private ItemListModel elenaGen1ExpertInfo;
    private ItemListModel rgbLuciGen1ExpertInfo;
    private ItemListModel leafCarrierExpertInfo;
    private ItemListModel luciGen2ExpertInfo;
    private ItemListModel rgbLedSpotExpertInfo;
    private ItemListModel avioraExpertInfo;
    private ItemListModel daliBridgeExpertInfo;
    private ItemListModel singleInBridgeGen2ExpertInfo;
    private ItemListModel multiIoBridgeGen2ExpertInfo;
    private ItemListModel ambienteGen2ExpertInfo;
    private ItemListModel elenaGen2ExpertInfo;
    private ItemListModel rgbLuciGen2ExpertInfo;
    private ItemListModel dd20ExpertInfo;

    private ItemListModel luciGen1ExpertStat;
    private ItemListModel ambienteGen1ExpertStat;
    private ItemListModel multiIoBridgeGen1ExpertStat;
    private ItemListModel singleInBridgeGen1ExpertStat;
    private ItemListModel elenaGen1ExpertStat;
    private ItemListModel rgbLuciGen1ExpertStat;
    private ItemListModel leafCarrierExpertStat;
    private ItemListModel luciGen2ExpertStat;
    private ItemListModel rgbLedSpotExpertStat;
    private ItemListModel avioraExpertStat;
    private ItemListModel daliBridgeExpertStat;
    private ItemListModel singleInBridgeGen2ExpertStat;
    private ItemListModel multiIoBridgeGen2ExpertStat;
    private ItemListModel ambienteGen2ExpertStat;
    private ItemListModel elenaGen2ExpertStat;
    private ItemListModel rgbLuciGen2ExpertStat;
    private ItemListModel dd20ExpertStat;

    /**
     * Service models exist only for the types handled in the service switches. The other types
     * have no service fields.
     */
    private ItemListModel luciGen2ServiceConfig;
    private ItemListModel luciGen2ServiceInfo;
    private ItemListModel luciGen2ServiceStat;
    private ItemListModel singleInBridgeGen2ServiceConfig;
    private ItemListModel singleInBridgeGen2ServiceInfo;
    private ItemListModel singleInBridgeGen2ServiceStat;
    private ItemListModel ambienteGen2ServiceConfig;
    private ItemListModel ambienteGen2ServiceInfo;
    private ItemListModel ambienteGen2ServiceStat;
    private ItemListModel multiIoBridgeGen2ServiceConfig;
    private ItemListModel multiIoBridgeGen2ServiceInfo;
    private ItemListModel multiIoBridgeGen2ServiceStat;
    private ItemListModel daliBridgeServiceConfig;
    private ItemListModel daliBridgeServiceInfo;
    private ItemListModel daliBridgeServiceStat;
    private ItemListModel dd20ServiceConfig;
    private ItemListModel dd20ServiceInfo;
    private ItemListModel dd20ServiceStat;
    private ItemListModel rgbLuciGen2ServiceConfig;
    private ItemListModel rgbLuciGen2ServiceInfo;
    private ItemListModel rgbLuciGen2ServiceStat;

    /**
     * From here on each type has a full block of twelve models: basic, advanced, expert and
     * service, each with config, info and stat.
     */
    private ItemListModel luciHortiBasicConfig;
    private ItemListModel luciHortiBasicInfo;
    private lucihortibasic.StatModel luciHortiBasicStat;
    private ItemListModel luciHortiAdvancedConfig;
    private ItemListModel luciHortiAdvancedInfo;
    private ItemListModel luciHortiAdvancedStat;
    private ItemListModel luciHortiExpertConfig;
    private ItemListModel luciHortiExpertInfo;
    private ItemListModel luciHortiExpertStat;
    private ItemListModel luciHortiServiceConfig;
    private ItemListModel luciHortiServiceInfo;
    private ItemListModel luciHortiServiceStat;

    private ItemListModel avioBasicConfig;
    private ItemListModel avioBasicInfo;
    private aviobasic.StatModel avioBasicStat;
    private ItemListModel avioAdvancedConfig;
    private ItemListModel avioAdvancedInfo;
    private ItemListModel avioAdvancedStat;
    private ItemListModel avioExpertConfig;
    private ItemListModel avioExpertInfo;
    private ItemListModel avioExpertStat;
    private ItemListModel avioServiceConfig;
    private ItemListModel avioServiceInfo;
    private ItemListModel avioServiceStat;

    private ItemListModel powerSupplyBasicConfig;
    private ItemListModel powerSupplyBasicInfo;
    private powersupplybasic.StatModel powerSupplyBasicStat;
    private ItemListModel powerSupplyAdvancedConfig;
    private ItemListModel powerSupplyAdvancedInfo;
    private ItemListModel powerSupplyAdvancedStat;
    private ItemListModel powerSupplyExpertConfig;
    private ItemListModel powerSupplyExpertInfo;
    private ItemListModel powerSupplyExpertStat;
    private ItemListModel powerSupplyServiceConfig;
    private ItemListModel powerSupplyServiceInfo;
    private ItemListModel powerSupplyServiceStat;

    private ItemListModel moduleBasicConfig;
    private ItemListModel moduleBasicInfo;
    private modulebasic.StatModel moduleBasicStat;
    private ItemListModel moduleAdvancedConfig;
    private ItemListModel moduleAdvancedInfo;
    private ItemListModel moduleAdvancedStat;
    private ItemListModel moduleExpertConfig;
    private ItemListModel moduleExpertInfo;
    private ItemListModel moduleExpertStat;
    private ItemListModel moduleServiceConfig;
    private ItemListModel moduleServiceInfo;
    private ItemListModel moduleServiceStat;

    private ItemListModel eosPirBasicConfig;
    private ItemListModel eosPirBasicInfo;
    private ItemListModel eosPirBasicStat;
    private ItemListModel eosPirAdvancedConfig;
    private ItemListModel eosPirAdvancedInfo;
    private ItemListModel eosPirAdvancedStat;
    private ItemListModel eosPirExpertConfig;
    private ItemListModel eosPirExpertInfo;
    private ItemListModel eosPirExpertStat;
    private ItemListModel eosPirServiceConfig;
    private ItemListModel eosPirServiceInfo;
    private ItemListModel eosPirServiceStat;

    private ItemListModel rgbAmbienteBasicConfig;
    private ItemListModel rgbAmbienteBasicInfo;
    private rgbambientebasic.StatModel rgbAmbienteBasicStat;
    private ItemListModel rgbAmbienteAdvancedConfig;
    private ItemListModel rgbAmbienteAdvancedInfo;
    private ItemListModel rgbAmbienteAdvancedStat;
    private ItemListModel rgbAmbienteExpertConfig;
    private ItemListModel rgbAmbienteExpertInfo;
    private ItemListModel rgbAmbienteExpertStat;
    private ItemListModel rgbAmbienteServiceConfig;
    private ItemListModel rgbAmbienteServiceInfo;
    private ItemListModel rgbAmbienteServiceStat;

    private ItemListModel floBasicConfig;
    private ItemListModel floBasicInfo;
    private ItemListModel floBasicStat;
    private ItemListModel floAdvancedConfig;
    private ItemListModel floAdvancedInfo;
    private ItemListModel floAdvancedStat;
    private ItemListModel floExpertConfig;
    private ItemListModel floExpertInfo;
    private ItemListModel floExpertStat;
    private ItemListModel floServiceConfig;
    private ItemListModel floServiceInfo;
    private ItemListModel floServiceStat;

    private ItemListModel lonBasicConfig;
    private ItemListModel lonBasicInfo;
    private ItemListModel lonBasicStat;
    private ItemListModel lonAdvancedConfig;
    private ItemListModel lonAdvancedInfo;
    private ItemListModel lonAdvancedStat;
    private ItemListModel lonExpertConfig;
    private ItemListModel lonExpertInfo;
    private ItemListModel lonExpertStat;
    private ItemListModel lonServiceConfig;
    private ItemListModel lonServiceInfo;
    private ItemListModel lonServiceStat;

    private ItemListModel rf03BasicConfig;
    private ItemListModel rf03BasicInfo;
    private ItemListModel rf03BasicStat;
    private ItemListModel rf03AdvancedConfig;
    private ItemListModel rf03AdvancedInfo;
    private ItemListModel rf03AdvancedStat;
    private ItemListModel rf03ExpertConfig;
    private ItemListModel rf03ExpertInfo;
    private ItemListModel rf03ExpertStat;
    private ItemListModel rf03ServiceConfig;
    private ItemListModel rf03ServiceInfo;
    private ItemListModel rf03ServiceStat;

    private ItemListModel eosConnectedBridgeBasicConfig;
    private ItemListModel eosConnectedBridgeBasicInfo;
    private ItemListModel eosConnectedBridgeBasicStat;
    private ItemListModel eosConnectedBridgeAdvancedConfig;
    private ItemListModel eosConnectedBridgeAdvancedInfo;
    private ItemListModel eosConnectedBridgeAdvancedStat;
    private ItemListModel eosConnectedBridgeExpertConfig;
    private ItemListModel eosConnectedBridgeExpertInfo;
    private ItemListModel eosConnectedBridgeExpertStat;
    private ItemListModel eosConnectedBridgeServiceConfig;
    private ItemListModel eosConnectedBridgeServiceInfo;
    private ItemListModel eosConnectedBridgeServiceStat;

    private ItemListModel digitalInputsBasicConfig;
    private ItemListModel digitalInputsBasicInfo;
    private ItemListModel digitalInputsBasicStat;
    private ItemListModel digitalInputsAdvancedConfig;
    private ItemListModel digitalInputsAdvancedInfo;
    private ItemListModel digitalInputsAdvancedStat;
    private ItemListModel digitalInputsExpertConfig;
    private ItemListModel digitalInputsExpertInfo;
    private ItemListModel digitalInputsExpertStat;
    private ItemListModel digitalInputsServiceConfig;
    private ItemListModel digitalInputsServiceInfo;
    private ItemListModel digitalInputsServiceStat;

    private ItemListModel batteryPackBasicConfig;
    private ItemListModel batteryPackBasicInfo;
    private ItemListModel batteryPackBasicStat;
    private ItemListModel batteryPackAdvancedConfig;
    private ItemListModel batteryPackAdvancedInfo;
    private ItemListModel batteryPackAdvancedStat;
    private ItemListModel batteryPackExpertConfig;
    private ItemListModel batteryPackExpertInfo;
    private ItemListModel batteryPackExpertStat;
    private ItemListModel batteryPackServiceConfig;
    private ItemListModel batteryPackServiceInfo;
    private ItemListModel batteryPackServiceStat;

    private ItemListModel digitalInputBridgeBasicConfig;
    private ItemListModel digitalInputBridgeBasicInfo;
    private ItemListModel digitalInputBridgeBasicStat;
    private ItemListModel digitalInputBridgeAdvancedConfig;
    private ItemListModel digitalInputBridgeAdvancedInfo;
    private ItemListModel digitalInputBridgeAdvancedStat;
    private ItemListModel digitalInputBridgeExpertConfig;
    private ItemListModel digitalInputBridgeExpertInfo;
    private ItemListModel digitalInputBridgeExpertStat;
    private ItemListModel digitalInputBridgeServiceConfig;
    private ItemListModel digitalInputBridgeServiceInfo;
    private ItemListModel digitalInputBridgeServiceStat;

    private ItemListModel digitalOutputBridgeBasicConfig;
    private ItemListModel digitalOutputBridgeBasicInfo;
    private ItemListModel digitalOutputBridgeBasicStat;
    private ItemListModel digitalOutputBridgeAdvancedConfig;
    private ItemListModel digitalOutputBridgeAdvancedInfo;
    private ItemListModel digitalOutputBridgeAdvancedStat;
    private ItemListModel digitalOutputBridgeExpertConfig;
    private ItemListModel digitalOutputBridgeExpertInfo;
    private ItemListModel digitalOutputBridgeExpertStat;
    private ItemListModel digitalOutputBridgeServiceConfig;
    private ItemListModel digitalOutputBridgeServiceInfo;
    private ItemListModel digitalOutputBridgeServiceStat;

    private ItemListModel ioBridgeBasicConfig;
    private ItemListModel ioBridgeBasicInfo;
    private ItemListModel ioBridgeBasicStat;
    private ItemListModel ioBridgeAdvancedConfig;
    private ItemListModel ioBridgeAdvancedInfo;
    private ItemListModel ioBridgeAdvancedStat;
    private ItemListModel ioBridgeExpertConfig;
    private ItemListModel ioBridgeExpertInfo;
    private ItemListModel ioBridgeExpertStat;
    private ItemListModel ioBridgeServiceConfig;
    private ItemListModel ioBridgeServiceInfo;
    private ItemListModel ioBridgeServiceStat;

    /**
     * Every tab starts on its config page until a setter changes it.
     */
    private BasicPage basicPage = BasicPage.BASIC_CONFIG;
    private AdvancedPage advancedPage = AdvancedPage.ADVANCED_CONFIG;
    private ExpertPage expertPage = ExpertPage.EXPERT_CONFIG;
    private ServicePage servicePage = ServicePage.SERVICE_CONFIG;

    /**
     * The position is not used, so every tab gets the same color. getActivity() must return an
     * attached activity whenever the tab strip asks for a color, or this call throws
     * NullPointerException.
     */
    private int getTabColor(int position) {
        return getActivity().getColor(com.obvetia.eosmanager.R.color.BeverBlue_20);
    }

    /**
     * This only stores the choice. Nothing on screen changes until refresh() rebuilds the pages. A
     * call with the current value returns early, and the end state is the same either way.
     */
    public void setAdvancedPage(AdvancedPage advancedPage) {
        if (this.advancedPage == advancedPage) {
            return;
        }
        this.advancedPage = advancedPage;
    }

    /**
     * Like the other page setters, this needs a refresh() call afterwards for the basic tab to
     * show the new page.
     */
    public void setBasicPage(BasicPage basicPage) {
        if (this.basicPage == basicPage) {
            return;
        }
        this.basicPage = basicPage;
    }

    /**
     * The expert tab shows the stored page only after refresh(), and only once getCount reaches 3
     * or more.
     */
    public void setExpertPage(ExpertPage expertPage) {
        if (this.expertPage == expertPage) {
            return;
        }
        this.expertPage = expertPage;
    }

    /**
     * The service tab is in the pager only when the service flag is set, because getCount returns
     * 4 only then. Storing a page here has no visible effect until refresh() runs with that flag
     * on.
     */
    public void setServicePage(ServicePage servicePage) {
        if (this.servicePage == servicePage) {
            return;
        }
        this.servicePage = servicePage;
    }

    /**
     * Calling this before onCreateView throws NullPointerException, because slidingTabLayout,
     * viewPager and pagerAdapter are assigned only there. The tab strip is bound to the pager
     * first, and then the adapter is notified. Together with getItemPosition returning -2, this
     * re-reads getCount and rebuilds every page through getItem with the current selection, access
     * flags and page settings.
     */
    public void refresh() {
        slidingTabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvetia.eosmanager.R.layout.slider_main_content_fragment, container,
                false);
        // One fragment per tab and page kind is made each time the view is created, twelve in all.
        // getItem reuses them and only swaps their model. A second onCreateView replaces all
        // twelve with new instances.
        basicConfigFragment = new ItemPageFragment();
        basicInfoFragment = new ItemPageFragment();
        basicStatFragment = new ItemPageFragment();
        advancedConfigFragment = new ItemPageFragment();
        advancedInfoFragment = new ItemPageFragment();
        advancedStatFragment = new ItemPageFragment();
        expertConfigFragment = new ItemPageFragment();
        expertInfoFragment = new ItemPageFragment();
        expertStatFragment = new ItemPageFragment();
        serviceConfigFragment = new ItemPageFragment();
        serviceInfoFragment = new ItemPageFragment();
        serviceStatFragment = new ItemPageFragment();
        viewPager = (HackyViewPager) view.findViewById(com.obvetia.eosmanager.R.id.viewpager);
        // The adapter is given the parent's FragmentManager, not this fragment's child manager, so
        // the page fragments are registered with the parent.
        pagerAdapter = new SectionsPagerAdapter(getParentFragmentManager());
        // getItem reads the model fields assigned further down in this method. A freshly inflated
        // ViewPager defers building its pages until its first layout, which comes after this
        // method returns, so those fields are set by the time getItem runs.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        slidingTabLayout = (SlidingTabLayout) view.findViewById(com.obvetia.eosmanager.R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        // The colorizer calls getTabColor for each tab. That method ignores the position, so every
        // tab and indicator gets the same color.
        slidingTabLayout.setCustomTabColorizer(position -> getTabColor(position));
        // The pager starts on position 0, which is BASICTAB.
        viewPager.setCurrentItem(0);
        slidingTabLayout.setViewPager(viewPager);

        // Most config models wrap app.menu.detailed.ConfigItems.create(). Each type still gets its
        // own ItemListModel instance, so setModel always switches between separate objects, even
        // where two types share an item source.
        luciGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen1BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        // A product variant of 2 selects the leaf carrier's alternative config items. Any other
        // value falls back to the shared ConfigItems used by the other types. The variant is read
        // only here, when the view is created, so a later change shows only after the view is
        // created again.
        leafCarrierBasicConfig = new ItemListModel(MainApplication.getInstance().getProductVariant() == 2
                ? leafcarrierbasic.AltConfigItems.create() : app.menu.detailed.ConfigItems.create());
        luciGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLedSpotBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioraBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        daliBridgeBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen2BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        // DD20 basic config is its own dd20basic.ConfigModel, not an ItemListModel. setModel
        // accepts both, and it is the only config model built without ConfigItems.
        dd20BasicConfig = new dd20basic.ConfigModel();
        luciGen1BasicInfo = new ItemListModel(lucigen1basic.InfoItems.create());
        ambienteGen1BasicInfo = new ItemListModel(ambientegen1basic.InfoItems.create());
        multiIoBridgeGen1BasicInfo = new ItemListModel(multiiobridgegen1basic.InfoItems.create());
        singleInBridgeGen1BasicInfo = new ItemListModel(singleinbridgegen1basic.InfoItems.create());
        elenaGen1BasicInfo = new ItemListModel(elenagen1basic.InfoItems.create());
        rgbLuciGen1BasicInfo = new ItemListModel(rgblucigen1basic.InfoItems.create());
        leafCarrierBasicInfo = new ItemListModel(leafcarrierbasic.InfoItems.create());
        luciGen2BasicInfo = new ItemListModel(lucigen2basic.InfoItems.create());
        rgbLedSpotBasicInfo = new ItemListModel(rgbledspotbasic.InfoItems.create());
        avioraBasicInfo = new ItemListModel(aviorabasic.InfoItems.create());
        daliBridgeBasicInfo = new ItemListModel(dalibridgebasic.InfoItems.create());
        singleInBridgeGen2BasicInfo = new ItemListModel(singleinbridgegen2basic.InfoItems.create());
        multiIoBridgeGen2BasicInfo = new ItemListModel(multiiobridgegen2basic.InfoItems.create());
        ambienteGen2BasicInfo = new ItemListModel(ambientegen2basic.InfoItems.create());
        elenaGen2BasicInfo = new ItemListModel(elenagen2basic.InfoItems.create());
        rgbLuciGen2BasicInfo = new ItemListModel(rgblucigen2basic.InfoItems.create());
        dd20BasicInfo = new ItemListModel(dd20basic.InfoItems.create());
        // Basic stat models are split by kind. First-generation Luci, Ambiente, Elena and RGB
        // Luci, plus the leaf carrier, second-generation Luci, RGB LED spot, Aviora,
        // second-generation Ambiente, Elena and RGB Luci, each use their own StatModel class. The
        // bridges and DD20 wrap StatItems in an ItemListModel.
        luciGen1BasicStat = new lucigen1basic.StatModel();
        ambienteGen1BasicStat = new ambientegen1basic.StatModel();
        multiIoBridgeGen1BasicStat = new ItemListModel(multiiobridgegen1basic.StatItems.create());
        singleInBridgeGen1BasicStat = new ItemListModel(singleinbridgegen1basic.StatItems.create());
        elenaGen1BasicStat = new elenagen1basic.StatModel();
        rgbLuciGen1BasicStat = new rgblucigen1basic.StatModel();
        leafCarrierBasicStat = new leafcarrierbasic.StatModel();
        luciGen2BasicStat = new lucigen2basic.StatModel();
        rgbLedSpotBasicStat = new rgbledspotbasic.StatModel();
        avioraBasicStat = new aviorabasic.StatModel();
        daliBridgeBasicStat = new ItemListModel(dalibridgebasic.StatItems.create());
        singleInBridgeGen2BasicStat = new ItemListModel(singleinbridgegen2basic.StatItems.create());
        multiIoBridgeGen2BasicStat = new ItemListModel(multiiobridgegen2basic.StatItems.create());
        ambienteGen2BasicStat = new ambientegen2basic.StatModel();
        elenaGen2BasicStat = new elenagen2basic.StatModel();
        rgbLuciGen2BasicStat = new rgblucigen2basic.StatModel();
        dd20BasicStat = new ItemListModel(dd20basic.StatItems.create());
        // Advanced config models use ConfigItems for every type except the leaf carrier, whose
        // source depends on the product variant.
        luciGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen1AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        // Advanced config follows the same variant rule as the basic leaf carrier config above,
        // using its own alternative item set.
        leafCarrierAdvancedConfig = new ItemListModel(MainApplication.getInstance().getProductVariant() == 2
                ? leafcarrieradvanced.AltConfigItems.create() : app.menu.detailed.ConfigItems.create());
        luciGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLedSpotAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioraAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        daliBridgeAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen2AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        dd20AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciGen1AdvancedInfo = new ItemListModel(lucigen1advanced.InfoItems.create());
        ambienteGen1AdvancedInfo = new ItemListModel(ambientegen1advanced.InfoItems.create());
        multiIoBridgeGen1AdvancedInfo = new ItemListModel(multiiobridgegen1advanced.InfoItems.create());
        singleInBridgeGen1AdvancedInfo = new ItemListModel(singleinbridgegen1advanced.InfoItems.create());
        elenaGen1AdvancedInfo = new ItemListModel(elenagen1advanced.InfoItems.create());
        rgbLuciGen1AdvancedInfo = new ItemListModel(rgblucigen1advanced.InfoItems.create());
        leafCarrierAdvancedInfo = new ItemListModel(leafcarrieradvanced.InfoItems.create());
        luciGen2AdvancedInfo = new ItemListModel(lucigen2advanced.InfoItems.create());
        rgbLedSpotAdvancedInfo = new ItemListModel(rgbledspotadvanced.InfoItems.create());
        avioraAdvancedInfo = new ItemListModel(avioraadvanced.InfoItems.create());
        daliBridgeAdvancedInfo = new ItemListModel(dalibridgeadvanced.InfoItems.create());
        singleInBridgeGen2AdvancedInfo = new ItemListModel(singleinbridgegen2advanced.InfoItems.create());
        multiIoBridgeGen2AdvancedInfo = new ItemListModel(multiiobridgegen2advanced.InfoItems.create());
        ambienteGen2AdvancedInfo = new ItemListModel(ambientegen2advanced.InfoItems.create());
        elenaGen2AdvancedInfo = new ItemListModel(elenagen2advanced.InfoItems.create());
        rgbLuciGen2AdvancedInfo = new ItemListModel(rgblucigen2advanced.InfoItems.create());
        dd20AdvancedInfo = new ItemListModel(dd20advanced.InfoItems.create());
        luciGen1AdvancedStat = new ItemListModel(lucigen1advanced.StatItems.create());
        ambienteGen1AdvancedStat = new ItemListModel(ambientegen1advanced.StatItems.create());
        multiIoBridgeGen1AdvancedStat = new ItemListModel(multiiobridgegen1advanced.StatItems.create());
        singleInBridgeGen1AdvancedStat = new ItemListModel(singleinbridgegen1advanced.StatItems.create());
        elenaGen1AdvancedStat = new ItemListModel(elenagen1advanced.StatItems.create());
        rgbLuciGen1AdvancedStat = new ItemListModel(rgblucigen1advanced.StatItems.create());
        leafCarrierAdvancedStat = new ItemListModel(leafcarrieradvanced.StatItems.create());
        luciGen2AdvancedStat = new ItemListModel(lucigen2advanced.StatItems.create());
        rgbLedSpotAdvancedStat = new ItemListModel(rgbledspotadvanced.StatItems.create());
        avioraAdvancedStat = new ItemListModel(avioraadvanced.StatItems.create());
        daliBridgeAdvancedStat = new ItemListModel(dalibridgeadvanced.StatItems.create());
        singleInBridgeGen2AdvancedStat = new ItemListModel(singleinbridgegen2advanced.StatItems.create());
        multiIoBridgeGen2AdvancedStat = new ItemListModel(multiiobridgegen2advanced.StatItems.create());
        ambienteGen2AdvancedStat = new ItemListModel(ambientegen2advanced.StatItems.create());
        elenaGen2AdvancedStat = new ItemListModel(elenagen2advanced.StatItems.create());
        rgbLuciGen2AdvancedStat = new ItemListModel(rgblucigen2advanced.StatItems.create());
        dd20AdvancedStat = new ItemListModel(dd20advanced.StatItems.create());
        // Expert config models follow the same rule as advanced: ConfigItems for every type except
        // the variant-dependent leaf carrier.
        luciGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen1ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        // Expert config follows the same variant rule, again with its own alternative item set.
        leafCarrierExpertConfig = new ItemListModel(MainApplication.getInstance().getProductVariant() == 2
                ? leafcarrierexpert.AltConfigItems.create() : app.menu.detailed.ConfigItems.create());
        luciGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLedSpotExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioraExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        daliBridgeExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        elenaGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen2ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        dd20ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciGen1ExpertInfo = new ItemListModel(lucigen1expert.InfoItems.create());
        ambienteGen1ExpertInfo = new ItemListModel(ambientegen1expert.InfoItems.create());
        multiIoBridgeGen1ExpertInfo = new ItemListModel(multiiobridgegen1expert.InfoItems.create());
        singleInBridgeGen1ExpertInfo = new ItemListModel(singleinbridgegen1expert.InfoItems.create());
        elenaGen1ExpertInfo = new ItemListModel(elenagen1expert.InfoItems.create());
        rgbLuciGen1ExpertInfo = new ItemListModel(rgblucigen1expert.InfoItems.create());
        leafCarrierExpertInfo = new ItemListModel(leafcarrierexpert.InfoItems.create());
        luciGen2ExpertInfo = new ItemListModel(lucigen2expert.InfoItems.create());
        rgbLedSpotExpertInfo = new ItemListModel(rgbledspotexpert.InfoItems.create());
        avioraExpertInfo = new ItemListModel(avioraexpert.InfoItems.create());
        daliBridgeExpertInfo = new ItemListModel(dalibridgeexpert.InfoItems.create());
        singleInBridgeGen2ExpertInfo = new ItemListModel(singleinbridgegen2expert.InfoItems.create());
        multiIoBridgeGen2ExpertInfo = new ItemListModel(multiiobridgegen2expert.InfoItems.create());
        ambienteGen2ExpertInfo = new ItemListModel(ambientegen2expert.InfoItems.create());
        elenaGen2ExpertInfo = new ItemListModel(elenagen2expert.InfoItems.create());
        rgbLuciGen2ExpertInfo = new ItemListModel(rgblucigen2expert.InfoItems.create());
        dd20ExpertInfo = new ItemListModel(dd20expert.InfoItems.create());
        luciGen1ExpertStat = new ItemListModel(lucigen1expert.StatItems.create());
        ambienteGen1ExpertStat = new ItemListModel(ambientegen1expert.StatItems.create());
        multiIoBridgeGen1ExpertStat = new ItemListModel(multiiobridgegen1expert.StatItems.create());
        singleInBridgeGen1ExpertStat = new ItemListModel(singleinbridgegen1expert.StatItems.create());
        elenaGen1ExpertStat = new ItemListModel(elenagen1expert.StatItems.create());
        rgbLuciGen1ExpertStat = new ItemListModel(rgblucigen1expert.StatItems.create());
        leafCarrierExpertStat = new ItemListModel(leafcarrierexpert.StatItems.create());
        luciGen2ExpertStat = new ItemListModel(lucigen2expert.StatItems.create());
        rgbLedSpotExpertStat = new ItemListModel(rgbledspotexpert.StatItems.create());
        avioraExpertStat = new ItemListModel(avioraexpert.StatItems.create());
        daliBridgeExpertStat = new ItemListModel(dalibridgeexpert.StatItems.create());
        singleInBridgeGen2ExpertStat = new ItemListModel(singleinbridgegen2expert.StatItems.create());
        multiIoBridgeGen2ExpertStat = new ItemListModel(multiiobridgegen2expert.StatItems.create());
        ambienteGen2ExpertStat = new ItemListModel(ambientegen2expert.StatItems.create());
        elenaGen2ExpertStat = new ItemListModel(elenagen2expert.StatItems.create());
        rgbLuciGen2ExpertStat = new ItemListModel(rgblucigen2expert.StatItems.create());
        dd20ExpertStat = new ItemListModel(dd20expert.StatItems.create());
        // Service models exist only for the types that have a case in the service switches. Their
        // config page uses ConfigItems, while info and stat use each type's own service item sets.
        luciGen2ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciGen2ServiceInfo = new ItemListModel(lucigen2service.InfoItems.create());
        luciGen2ServiceStat = new ItemListModel(lucigen2service.StatItems.create());
        singleInBridgeGen2ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        singleInBridgeGen2ServiceInfo = new ItemListModel(singleinbridgegen2service.InfoItems.create());
        singleInBridgeGen2ServiceStat = new ItemListModel(singleinbridgegen2service.StatItems.create());
        ambienteGen2ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ambienteGen2ServiceInfo = new ItemListModel(ambientegen2service.InfoItems.create());
        ambienteGen2ServiceStat = new ItemListModel(ambientegen2service.StatItems.create());
        multiIoBridgeGen2ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        multiIoBridgeGen2ServiceInfo = new ItemListModel(multiiobridgegen2service.InfoItems.create());
        multiIoBridgeGen2ServiceStat = new ItemListModel(multiiobridgegen2service.StatItems.create());
        daliBridgeServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        daliBridgeServiceInfo = new ItemListModel(dalibridgeservice.InfoItems.create());
        daliBridgeServiceStat = new ItemListModel(dalibridgeservice.StatItems.create());
        dd20ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        dd20ServiceInfo = new ItemListModel(dd20service.InfoItems.create());
        dd20ServiceStat = new ItemListModel(dd20service.StatItems.create());
        rgbLuciGen2ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbLuciGen2ServiceInfo = new ItemListModel(rgblucigen2service.InfoItems.create());
        rgbLuciGen2ServiceStat = new ItemListModel(rgblucigen2service.StatItems.create());
        // From here on every type gets all twelve models, in the order basic, advanced, expert,
        // service and config, info, stat within each tab. Only the basic stat of Horti, Avio,
        // power supply, module and RGB Ambiente uses a dedicated StatModel.
        luciHortiBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciHortiBasicInfo = new ItemListModel(lucihortibasic.InfoItems.create());
        luciHortiBasicStat = new lucihortibasic.StatModel();
        luciHortiAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciHortiAdvancedInfo = new ItemListModel(lucihortiadvanced.InfoItems.create());
        luciHortiAdvancedStat = new ItemListModel(lucihortiadvanced.StatItems.create());
        luciHortiExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciHortiExpertInfo = new ItemListModel(lucihortiexpert.InfoItems.create());
        luciHortiExpertStat = new ItemListModel(lucihortiexpert.StatItems.create());
        luciHortiServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        luciHortiServiceInfo = new ItemListModel(lucihortiservice.InfoItems.create());
        luciHortiServiceStat = new ItemListModel(lucihortiservice.StatItems.create());
        avioBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioBasicInfo = new ItemListModel(aviobasic.InfoItems.create());
        avioBasicStat = new aviobasic.StatModel();
        avioAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioAdvancedInfo = new ItemListModel(avioadvanced.InfoItems.create());
        avioAdvancedStat = new ItemListModel(avioadvanced.StatItems.create());
        avioExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioExpertInfo = new ItemListModel(avioexpert.InfoItems.create());
        avioExpertStat = new ItemListModel(avioexpert.StatItems.create());
        avioServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        avioServiceInfo = new ItemListModel(avioservice.InfoItems.create());
        avioServiceStat = new ItemListModel(avioservice.StatItems.create());
        powerSupplyBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        powerSupplyBasicInfo = new ItemListModel(powersupplybasic.InfoItems.create());
        powerSupplyBasicStat = new powersupplybasic.StatModel();
        powerSupplyAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        powerSupplyAdvancedInfo = new ItemListModel(powersupplyadvanced.InfoItems.create());
        powerSupplyAdvancedStat = new ItemListModel(powersupplyadvanced.StatItems.create());
        powerSupplyExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        powerSupplyExpertInfo = new ItemListModel(powersupplyexpert.InfoItems.create());
        powerSupplyExpertStat = new ItemListModel(powersupplyexpert.StatItems.create());
        powerSupplyServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        powerSupplyServiceInfo = new ItemListModel(powersupplyservice.InfoItems.create());
        powerSupplyServiceStat = new ItemListModel(powersupplyservice.StatItems.create());
        moduleBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        moduleBasicInfo = new ItemListModel(modulebasic.InfoItems.create());
        moduleBasicStat = new modulebasic.StatModel();
        moduleAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        moduleAdvancedInfo = new ItemListModel(moduleadvanced.InfoItems.create());
        moduleAdvancedStat = new ItemListModel(moduleadvanced.StatItems.create());
        moduleExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        moduleExpertInfo = new ItemListModel(moduleexpert.InfoItems.create());
        moduleExpertStat = new ItemListModel(moduleexpert.StatItems.create());
        moduleServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        moduleServiceInfo = new ItemListModel(moduleservice.InfoItems.create());
        moduleServiceStat = new ItemListModel(moduleservice.StatItems.create());
        // EOS PIR, Flo, LON, RF03 and the types after them use ItemListModel for every page,
        // including basic stat.
        eosPirBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosPirBasicInfo = new ItemListModel(eospirbasic.InfoItems.create());
        eosPirBasicStat = new ItemListModel(eospirbasic.StatItems.create());
        eosPirAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosPirAdvancedInfo = new ItemListModel(eospiradvanced.InfoItems.create());
        eosPirAdvancedStat = new ItemListModel(eospiradvanced.StatItems.create());
        eosPirExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosPirExpertInfo = new ItemListModel(eospirexpert.InfoItems.create());
        eosPirExpertStat = new ItemListModel(eospirexpert.StatItems.create());
        eosPirServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosPirServiceInfo = new ItemListModel(eospirservice.InfoItems.create());
        eosPirServiceStat = new ItemListModel(eospirservice.StatItems.create());
        rgbAmbienteBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbAmbienteBasicInfo = new ItemListModel(rgbambientebasic.InfoItems.create());
        rgbAmbienteBasicStat = new rgbambientebasic.StatModel();
        rgbAmbienteAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbAmbienteAdvancedInfo = new ItemListModel(rgbambienteadvanced.InfoItems.create());
        rgbAmbienteAdvancedStat = new ItemListModel(rgbambienteadvanced.StatItems.create());
        rgbAmbienteExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbAmbienteExpertInfo = new ItemListModel(rgbambienteexpert.InfoItems.create());
        rgbAmbienteExpertStat = new ItemListModel(rgbambienteexpert.StatItems.create());
        rgbAmbienteServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rgbAmbienteServiceInfo = new ItemListModel(rgbambienteservice.InfoItems.create());
        rgbAmbienteServiceStat = new ItemListModel(rgbambienteservice.StatItems.create());
        floBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        floBasicInfo = new ItemListModel(flobasic.InfoItems.create());
        floBasicStat = new ItemListModel(flobasic.StatItems.create());
        floAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        floAdvancedInfo = new ItemListModel(floadvanced.InfoItems.create());
        floAdvancedStat = new ItemListModel(floadvanced.StatItems.create());
        floExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        floExpertInfo = new ItemListModel(floexpert.InfoItems.create());
        floExpertStat = new ItemListModel(floexpert.StatItems.create());
        floServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        floServiceInfo = new ItemListModel(floservice.InfoItems.create());
        floServiceStat = new ItemListModel(floservice.StatItems.create());
        lonBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        lonBasicInfo = new ItemListModel(lonbasic.InfoItems.create());
        lonBasicStat = new ItemListModel(lonbasic.StatItems.create());
        lonAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        lonAdvancedInfo = new ItemListModel(lonadvanced.InfoItems.create());
        lonAdvancedStat = new ItemListModel(lonadvanced.StatItems.create());
        lonExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        lonExpertInfo = new ItemListModel(lonexpert.InfoItems.create());
        lonExpertStat = new ItemListModel(lonexpert.StatItems.create());
        lonServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        lonServiceInfo = new ItemListModel(lonservice.InfoItems.create());
        lonServiceStat = new ItemListModel(lonservice.StatItems.create());
        rf03BasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rf03BasicInfo = new ItemListModel(rf03basic.InfoItems.create());
        rf03BasicStat = new ItemListModel(rf03basic.StatItems.create());
        rf03AdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rf03AdvancedInfo = new ItemListModel(rf03advanced.InfoItems.create());
        rf03AdvancedStat = new ItemListModel(rf03advanced.StatItems.create());
        rf03ExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rf03ExpertInfo = new ItemListModel(rf03expert.InfoItems.create());
        rf03ExpertStat = new ItemListModel(rf03expert.StatItems.create());
        rf03ServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        rf03ServiceInfo = new ItemListModel(rf03service.InfoItems.create());
        rf03ServiceStat = new ItemListModel(rf03service.StatItems.create());
        eosConnectedBridgeBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosConnectedBridgeBasicInfo = new ItemListModel(eosconnectedbridgebasic.InfoItems.create());
        eosConnectedBridgeBasicStat = new ItemListModel(eosconnectedbridgebasic.StatItems.create());
        eosConnectedBridgeAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosConnectedBridgeAdvancedInfo = new ItemListModel(eosconnectedbridgeadvanced.InfoItems.create());
        eosConnectedBridgeAdvancedStat = new ItemListModel(eosconnectedbridgeadvanced.StatItems.create());
        eosConnectedBridgeExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosConnectedBridgeExpertInfo = new ItemListModel(eosconnectedbridgeexpert.InfoItems.create());
        eosConnectedBridgeExpertStat = new ItemListModel(eosconnectedbridgeexpert.StatItems.create());
        eosConnectedBridgeServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        eosConnectedBridgeServiceInfo = new ItemListModel(eosconnectedbridgeservice.InfoItems.create());
        eosConnectedBridgeServiceStat = new ItemListModel(eosconnectedbridgeservice.StatItems.create());
        digitalInputsBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputsBasicInfo = new ItemListModel(digitalinputsbasic.InfoItems.create());
        digitalInputsBasicStat = new ItemListModel(digitalinputsbasic.StatItems.create());
        digitalInputsAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputsAdvancedInfo = new ItemListModel(digitalinputsadvanced.InfoItems.create());
        digitalInputsAdvancedStat = new ItemListModel(digitalinputsadvanced.StatItems.create());
        digitalInputsExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputsExpertInfo = new ItemListModel(digitalinputsexpert.InfoItems.create());
        digitalInputsExpertStat = new ItemListModel(digitalinputsexpert.StatItems.create());
        digitalInputsServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputsServiceInfo = new ItemListModel(digitalinputsservice.InfoItems.create());
        digitalInputsServiceStat = new ItemListModel(digitalinputsservice.StatItems.create());
        batteryPackBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        batteryPackBasicInfo = new ItemListModel(batterypackbasic.InfoItems.create());
        batteryPackBasicStat = new ItemListModel(batterypackbasic.StatItems.create());
        batteryPackAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        batteryPackAdvancedInfo = new ItemListModel(batterypackadvanced.InfoItems.create());
        batteryPackAdvancedStat = new ItemListModel(batterypackadvanced.StatItems.create());
        batteryPackExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        batteryPackExpertInfo = new ItemListModel(batterypackexpert.InfoItems.create());
        batteryPackExpertStat = new ItemListModel(batterypackexpert.StatItems.create());
        batteryPackServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        batteryPackServiceInfo = new ItemListModel(batterypackservice.InfoItems.create());
        batteryPackServiceStat = new ItemListModel(batterypackservice.StatItems.create());
        digitalInputBridgeBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputBridgeBasicInfo = new ItemListModel(digitalinputbridgebasic.InfoItems.create());
        digitalInputBridgeBasicStat = new ItemListModel(digitalinputbridgebasic.StatItems.create());
        digitalInputBridgeAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputBridgeAdvancedInfo = new ItemListModel(digitalinputbridgeadvanced.InfoItems.create());
        digitalInputBridgeAdvancedStat = new ItemListModel(digitalinputbridgeadvanced.StatItems.create());
        digitalInputBridgeExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputBridgeExpertInfo = new ItemListModel(digitalinputbridgeexpert.InfoItems.create());
        digitalInputBridgeExpertStat = new ItemListModel(digitalinputbridgeexpert.StatItems.create());
        digitalInputBridgeServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalInputBridgeServiceInfo = new ItemListModel(digitalinputbridgeservice.InfoItems.create());
        digitalInputBridgeServiceStat = new ItemListModel(digitalinputbridgeservice.StatItems.create());
        digitalOutputBridgeBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalOutputBridgeBasicInfo = new ItemListModel(digitaloutputbridgebasic.InfoItems.create());
        digitalOutputBridgeBasicStat = new ItemListModel(digitaloutputbridgebasic.StatItems.create());
        digitalOutputBridgeAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalOutputBridgeAdvancedInfo = new ItemListModel(digitaloutputbridgeadvanced.InfoItems.create());
        digitalOutputBridgeAdvancedStat = new ItemListModel(digitaloutputbridgeadvanced.StatItems.create());
        digitalOutputBridgeExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalOutputBridgeExpertInfo = new ItemListModel(digitaloutputbridgeexpert.InfoItems.create());
        digitalOutputBridgeExpertStat = new ItemListModel(digitaloutputbridgeexpert.StatItems.create());
        digitalOutputBridgeServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        digitalOutputBridgeServiceInfo = new ItemListModel(digitaloutputbridgeservice.InfoItems.create());
        digitalOutputBridgeServiceStat = new ItemListModel(digitaloutputbridgeservice.StatItems.create());
        ioBridgeBasicConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ioBridgeBasicInfo = new ItemListModel(iobridgebasic.InfoItems.create());
        ioBridgeBasicStat = new ItemListModel(iobridgebasic.StatItems.create());
        ioBridgeAdvancedConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ioBridgeAdvancedInfo = new ItemListModel(iobridgeadvanced.InfoItems.create());
        ioBridgeAdvancedStat = new ItemListModel(iobridgeadvanced.StatItems.create());
        ioBridgeExpertConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ioBridgeExpertInfo = new ItemListModel(iobridgeexpert.InfoItems.create());
        ioBridgeExpertStat = new ItemListModel(iobridgeexpert.StatItems.create());
        ioBridgeServiceConfig = new ItemListModel(app.menu.detailed.ConfigItems.create());
        ioBridgeServiceInfo = new ItemListModel(iobridgeservice.InfoItems.create());
        ioBridgeServiceStat = new ItemListModel(iobridgeservice.StatItems.create());
        return view;
    }

    /**
     * As an inner class, the adapter reads the enclosing fragment's model fields, page settings
     * and strings directly. It therefore works only while that fragment and its view exist.
     */
    class SectionsPagerAdapter extends RegisteredFragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        // The number of tabs depends on the unlocked access level.
        @Override
        public int getCount() {
            // The checks run from the highest level down. The service flag on its own yields 4
            // tabs, even when the expert or advanced flag is off. The count always selects a
            // leading run of Tab constants: 2 means BASICTAB and ADVANCEDTAB, and 1 means BASICTAB
            // only.
            if (MainApplication.getInstance().isServiceTabEnabled()) {
                return 4;
            }
            if (MainApplication.getInstance().isExpertTabEnabled()) {
                return 3;
            }
            if (MainApplication.getInstance().isAdvancedTabEnabled()) {
                return 2;
            }
            return 1;
        }

        // POSITION_NONE: pages are recreated on every data change
        @Override
        public int getItemPosition(Object object) {
            // Returning -2 marks every existing page as gone, so notifyDataSetChanged in refresh()
            // drops the pages now shown and asks getItem for them again. That second getItem call
            // is what applies a new device selection, a new access level or a new page choice.
            // With a fixed position here, pages already shown would not be asked for again and
            // would keep their old model.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same position-to-Tab mapping as getItem, so a title always matches
            // the page shown at that position.
            Tab tab = Tab.values()[position];
            switch (tab) {
                case BASICTAB:
                    // getString needs the enclosing fragment to be attached to a context, or it
                    // throws IllegalStateException.
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.basic);
                case ADVANCEDTAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.adv);
                case EXPERTTAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.exp);
                case SERVICETAB:
                    return SliderMainContentFragment.this.getString(com.obvetia.eosmanager.R.string.service);
                default:
                    // This is reached only if Tab gains a constant, because all four existing
                    // constants have a case. For example, a fifth constant at position 4 would be
                    // titled "Item 5".
                    return "Item " + (position + 1);
            }
        }

        /**
         * Apart from the fallback, no page fragment is built here. Each call hands back one of the
         * twelve fragments made in onCreateView after setting its model. Asking twice for the same
         * tab and page setting therefore returns the same instance, and only its model can differ.
         */
        @Override
        public Fragment getItem(int position) {
            // This plain Fragment is returned only from the default branches. Every page enum case
            // and every Tab constant already has its own branch, so it is reached only if one of
            // those enums gains a constant. It is still built on every call.
            Fragment fragment = new Fragment();
            Logger.debug("SliderMainContent getItem start");
            ArrayList<Object> devices = new ArrayList<>();
            // The devices list is filled only to find the number of selected devices. The type
            // checks below read through the ids again instead of using this list.
            ArrayList<Long> deviceIds = MainApplication.getSelectedDeviceIds(true);
            for (Long id : deviceIds) {
                devices.add(MainApplication.getDevice(id.longValue()));
            }
            // size is the number of selected ids. Zero keeps deviceType at UNKNOWN, so
            // showDevicePage is false and every page receives a null model.
            int size = devices.size();
            DeviceType deviceType = DeviceType.UNKNOWN;
            // A device specific page is only shown when all selected devices share one type.
            boolean sameType = true;
            if (size > 0) {
                // The reference type comes from the first selected id. The loop below starts again
                // at that same first id, which matches itself, so only the ids after it can clear
                // sameType. getDevice is looked up again for each id rather than read from the
                // devices list.
                deviceType = MainApplication.getDevice(deviceIds.get(0).longValue()).getDeviceType();
                Iterator<Long> iterator = deviceIds.iterator();
                while (iterator.hasNext()) {
                    if (MainApplication.getDevice(iterator.next().longValue()).getDeviceType() != deviceType) {
                        sameType = false;
                        break;
                    }
                }
            }
            // The device page is shown only when at least one device is selected, the first
            // device's type is not UNKNOWN, and every selected device has that same type. In every
            // other case each branch below calls setModel(null). For example, one Luci and one
            // Ambiente selected together gives sameType false, so every tab gets a null model.
            boolean showDevicePage = size != 0 && deviceType != DeviceType.UNKNOWN && sameType;
            // Tab.values()[position] ties each pager position to a Tab ordinal, so position 0 is
            // BASICTAB and position 3 is SERVICETAB. The constant order in Tab must match the
            // order getCount assumes. A position of 4 or more throws
            // ArrayIndexOutOfBoundsException.
            Tab tab = Tab.values()[position];
            switch (tab) {
                case BASICTAB:
                    switch (basicPage) {
                        case BASIC_CONFIG:
                            if (showDevicePage) {
                                switch (deviceType) {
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
                                    // The demo variant shares the model instance of the regular
                                    // second-generation Luci. Both types therefore read and change
                                    // the same object. The same pairing applies to the Ambiente
                                    // demo variant and appears in every page switch.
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
                                    // A device type with no case in this switch makes no setModel
                                    // call. The fragment then keeps whatever model it last
                                    // received. The same holds for the default branch of every
                                    // page switch below, so a new DeviceType needs its own case in
                                    // each of the twelve switches to get its own page.
                                    default:
                                        break;
                                }
                            } else {
                                // Here there is no single shared type: nothing is selected, the
                                // type is UNKNOWN, or the types are mixed. The page is given a
                                // null model rather than one belonging to any type.
                                basicConfigFragment.setModel(null);
                            }
                            return basicConfigFragment;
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
                                        break;
                                }
                            } else {
                                basicInfoFragment.setModel(null);
                            }
                            // Only the info and stat pages of the basic and advanced tabs are set
                            // read-only here. Config pages, and every page on the expert and
                            // service tabs, make no setEditable call and keep whatever editable
                            // state their fragment already has.
                            basicInfoFragment.setEditable(false);
                            return basicInfoFragment;
                        case BASIC_STAT:
                            if (showDevicePage) {
                                switch (deviceType) {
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
                                        break;
                                }
                            } else {
                                basicStatFragment.setModel(null);
                            }
                            basicStatFragment.setEditable(false);
                            return basicStatFragment;
                        default:
                            return fragment;
                    }
                case ADVANCEDTAB:
                    // advancedPage is set through setAdvancedPage. A change takes effect only
                    // after refresh().
                    switch (advancedPage) {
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
                                        break;
                                }
                            } else {
                                advancedConfigFragment.setModel(null);
                            }
                            return advancedConfigFragment;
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
                                        break;
                                }
                            } else {
                                advancedInfoFragment.setModel(null);
                            }
                            advancedInfoFragment.setEditable(false);
                            return advancedInfoFragment;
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
                                        break;
                                }
                            } else {
                                advancedStatFragment.setModel(null);
                            }
                            advancedStatFragment.setEditable(false);
                            return advancedStatFragment;
                        default:
                            return fragment;
                    }
                case EXPERTTAB:
                    // Only reachable when getCount returns 3 or more, that is when the expert or
                    // service flag is set.
                    switch (expertPage) {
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
                                        break;
                                }
                            } else {
                                expertConfigFragment.setModel(null);
                            }
                            return expertConfigFragment;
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
                                        break;
                                }
                            } else {
                                expertInfoFragment.setModel(null);
                            }
                            return expertInfoFragment;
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
                                        break;
                                }
                            } else {
                                expertStatFragment.setModel(null);
                            }
                            return expertStatFragment;
                        default:
                            return fragment;
                    }
                case SERVICETAB:
                    // Only reachable when getCount returns 4, that is when the service flag is
                    // set.
                    switch (servicePage) {
                        case SERVICE_CONFIG:
                            if (showDevicePage) {
                                // Only the types listed here have service pages. First-generation
                                // Luci, RGB Luci, Ambiente, Elena and both bridges have no case,
                                // and neither do the leaf carrier, the RGB LED spot, Aviora and
                                // second-generation Elena. All of these fall to the default
                                // branch.
                                switch (deviceType) {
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
                                        break;
                                }
                            } else {
                                serviceConfigFragment.setModel(null);
                            }
                            return serviceConfigFragment;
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
                                        break;
                                }
                            } else {
                                serviceInfoFragment.setModel(null);
                            }
                            return serviceInfoFragment;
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
                                        break;
                                }
                            } else {
                                serviceStatFragment.setModel(null);
                            }
                            return serviceStatFragment;
                        default:
                            return fragment;
                    }
                // Every Tab constant returns from its own case above, so this break is reached
                // only if Tab gains a constant.
                default:
                    break;
            }
            return fragment;
        }
    }

    /**
     * Pager adapter that keeps track of the fragments currently instantiated by position.
     */
    public abstract static class RegisteredFragmentPagerAdapter extends p_2 {
        /**
         * Fragments are keyed by pager position. An entry exists only between instantiateItem and
         * destroyItem for that position.
         */
        private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public RegisteredFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the superclass tears the page down. Removing a position
            // that was never stored does nothing in a SparseArray.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The entry records exactly the object the superclass returns for this position. The
            // cast assumes that object is a Fragment; anything else throws ClassCastException.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }
    }

    /**
     * SERVICE_CONFIG is the starting value of servicePage.
     */
    public enum ServicePage {
        SERVICE_CONFIG,
        SERVICE_INFO,
        SERVICE_STAT
    }

    /**
     * EXPERT_CONFIG is the starting value of expertPage.
     */
    public enum ExpertPage {
        EXPERT_CONFIG,
        EXPERT_INFO,
        EXPERT_STAT
    }

    /**
     * ADVANCED_CONFIG is the starting value of advancedPage.
     */
    public enum AdvancedPage {
        ADVANCED_CONFIG,
        ADVANCED_INFO,
        ADVANCED_STAT
    }

    /**
     * BASIC_CONFIG, the first constant, is the starting value of basicPage.
     */
    public enum BasicPage {
        BASIC_CONFIG,
        BASIC_INFO,
        BASIC_STAT
    }

    /**
     * The order of these constants is the pager order. getCount takes a leading run of them and
     * getItem indexes them by position, so reordering them changes which page and title appear at
     * each position.
     */
    public enum Tab {
        BASICTAB,
        ADVANCEDTAB,
        EXPERTTAB,
        SERVICETAB
    }
}
