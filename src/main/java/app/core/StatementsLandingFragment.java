/*
 * Shows a statements landing screen that lists account statements and documents in one
 * RecyclerView, filled from results a presenter pushes back through view callbacks. onAttach
 * captures the activity. onActivityCreated builds the document viewer and the presenter and asks
 * for accounts. The presenter then calls the render, error or empty methods, which fill the shared
 * statements list and attach a single adapter. Tapping a row routes through openDocument either to
 * navigation or to goToDocumentsView, which views a document directly or has the presenter
 * download it. The viewer reports back through the DocumentHandler callbacks, which hide the
 * loading indicator, show errors or ask to save the file.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetec.mbank.statements.common.StatementsDocumentException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves both as the landing view the presenter drives and as the handler the document viewer
 * calls back. Every field is nullable, and each use checks it before acting.
 */
public final class StatementsLandingFragment extends StatementsBaseFragment implements StatementsLandingContract.View, StatementsDocumentViewing.DocumentHandler {
   /**
    * Maps a view id to the view found under this fragment's root. _$_findCachedViewById fills it
    * lazily and onDestroyView empties it.
    */
   private HashMap _$_findViewCache;
   private StatementsDocumentViewing documentViewerManager;
   /**
    * Raw document list last passed to renderDocuments, kept so createStatementsAdapter can hand it
    * to a new adapter.
    */
   private List<? extends Object> documents;
   /**
    * Raw account list last passed to renderAccounts, passed to the adapter alongside documents.
    */
   private List<? extends Object> accounts;
   /**
    * Flat row list in display order: header objects, account items, document items and error
    * labels. Row taps index into it by position.
    */
   private List<Object> statements;
   private RecyclerView landingRecyclerView;
   private StatementsLandingContract.Presenter statementsLandingPresenter;
   /**
    * Set in onAttach from getActivity and used as the Context for inflation, logging, the viewer
    * and error handling.
    */
   private FragmentActivity statementsLandingActivity;
   /**
    * Built by createStatementsAdapter and reset to null by renderAccounts, so the next creation
    * call builds a fresh adapter.
    */
   private StatementsAdapter statementsAdapter;

   @Nullable
   public final StatementsDocumentViewing getDocumentViewerManager() {
      return this.documentViewerManager;
   }

   public final void setDocumentViewerManager(@Nullable StatementsDocumentViewing manager) {
      this.documentViewerManager = manager;
   }

   @Nullable
   public final List<Object> getDocuments() {
      return (List<Object>)this.documents;
   }

   public final void setDocuments(@Nullable List<? extends Object> documents) {
      this.documents = documents;
   }

   @Nullable
   public final List<Object> getAccounts() {
      return (List<Object>)this.accounts;
   }

   public final void setAccounts(@Nullable List<? extends Object> accounts) {
      this.accounts = accounts;
   }

   @Nullable
   public final List<Object> getStatements() {
      return this.statements;
   }

   public final void setStatements(@Nullable List<Object> statements) {
      this.statements = statements;
   }

   @Nullable
   public final RecyclerView getLandingRecyclerView() {
      return this.landingRecyclerView;
   }

   public final void setLandingRecyclerView(@Nullable RecyclerView recyclerView) {
      this.landingRecyclerView = recyclerView;
   }

   @Nullable
   public final StatementsLandingContract.Presenter getStatementsLandingPresenter() {
      return this.statementsLandingPresenter;
   }

   public final void setStatementsLandingPresenter(@Nullable StatementsLandingContract.Presenter presenter) {
      this.statementsLandingPresenter = presenter;
   }

   @Nullable
   public final StatementsAdapter getStatementsAdapter() {
      return this.statementsAdapter;
   }

   public final void setStatementsAdapter(@Nullable StatementsAdapter adapter) {
      this.statementsAdapter = adapter;
   }

   @Override
   public void setPresenter(@NotNull StatementsLandingContract.Presenter presenter) {
      Intrinsics.checkParameterIsNotNull(presenter, "presenter");
      this.statementsLandingPresenter = presenter;
   }

   /**
    * Logs the loaded event, inflates the list layout, gives it a vertical layout manager, adds it
    * to the statements container and wires row taps. It needs the fragment's view to exist, since
    * the container is looked up under it.
    */
   @Override
   public void addAccountsDocumentsView() {
      this.getLoggingService().logStatementsLoadedEvent((Context)this.statementsLandingActivity);
      LinearLayoutManager layoutManager = new LinearLayoutManager((Context)this.statementsLandingActivity);
      LayoutInflater layoutInflater = LayoutInflater.from((Context)this.statementsLandingActivity);
      int layoutId = R.layout.statements_documents;
      ViewGroup root = (ViewGroup)null;
      // Inflated with no root and attachToRoot false, so the view joins the screen only through
      // the addView call below.
      View view = layoutInflater.inflate(layoutId, root, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(stat…nts_documents,null,false)");
      this.landingRecyclerView = (RecyclerView)view.findViewById(R.id.statements_recycler);
      RecyclerView recyclerView = this.landingRecyclerView;
      if (recyclerView != null) {
         recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
      }

      FrameLayout container = (FrameLayout)this._$_findCachedViewById(R.id.statements_container);
      container.addView(view);
      // The tap listener needs both the activity and the recycler; if either is null, rows are
      // still shown but taps do nothing.
      FragmentActivity activity = this.statementsLandingActivity;
      if (activity != null) {
         RecyclerView recycler = this.landingRecyclerView;
         if (recycler != null) {
            recycler.addOnItemTouchListener(new RecyclerItemClickListener((Context)activity, recycler, new OnItemClickListener() {
               @Override
               public void onItemClick(@NotNull View view, int position) {
                  Intrinsics.checkParameterIsNotNull(view, "view");
                  StatementsLandingFragment fragment = StatementsLandingFragment.this;
                  // Reads statements at tap time, so it sees a list replaced by a later render.
                  // Header and error rows are passed on too, and openDocument acts only on the two
                  // document types it checks.
                  List<Object> items = fragment.getStatements();
                  Object item = items != null ? items.get(position) : null;
                  fragment.openDocument(item);
               }

               @Override
               public void onItemLongClick(@NotNull View view, int position) {
                  Intrinsics.checkParameterIsNotNull(view, "view");
               }
            }));
         }
      }

   }

   @Override
   public void openDocument(@Nullable Object object) {
      if (object instanceof StatementDocument) {
         NavigationHelper.replacePathWithArg("statements.documents", (Context)this.getActivity(), object);
      } else if (object instanceof DocumentDownloadRequest) {
         this.goToDocumentsView(object);
      }

   }

   @Override
   public void showLoading() {
      this.getMBankNavViewModel().showLoading();
   }

   @Override
   public void hideLoading() {
      this.getMBankNavViewModel().hideLoading();
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_statements, container, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…tements, container,false)");
      return view;
   }

   /**
    * Builds the viewer and the presenter before calling retrieveAccounts, because retrieveAccounts
    * does nothing while the presenter is null. The viewer gets statementsLandingActivity, which
    * onAttach has already set.
    */
   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Context context = (Context)this.statementsLandingActivity;
      StatementsDocumentViewing.DocumentHandler handler = (StatementsDocumentViewing.DocumentHandler)this;
      this.documentViewerManager = new StatementsDocumentViewing(context, handler);
      this.setPresenter(new StatementsLandingPresenterImpl((StatementsLandingContract.View)this, StatementsInjector.INSTANCE.getStatementsService()));
      this.retrieveAccounts();
   }

   @Override
   public void onAttach(@Nullable Context context) {
      super.onAttach(context);
      this.statementsLandingActivity = this.getActivity();
   }

   /**
    * Delegates to the presenter and does nothing if called before onActivityCreated has set it.
    */
   public final void retrieveAccounts() {
      StatementsLandingContract.Presenter presenter = this.statementsLandingPresenter;
      if (presenter != null) {
         presenter.retrieveAccounts();
      }

   }

   @Override
   public void renderAccountsAndDocuments(@Nullable List<? extends Object> userAccounts, @Nullable List<? extends Object> userDocuments) {
      this.renderAccounts(userAccounts);
      this.renderDocuments(userDocuments);
   }

   @Override
   public void renderAccounts(@Nullable List<? extends Object> accounts) {
      this.accounts = accounts;
      this.statements = new ArrayList();
      // Cleared so that createStatementsAdapter below builds a new adapter for the new list
      // instead of returning the old one.
      this.statementsAdapter = null;
      List currentStatements = this.statements;
      if (currentStatements != null) {
         currentStatements.add(0, new StatementsLandingHeader(this.getLocalizedStrings().localize("lang.statements.landing.title.accounts", "Account Statements")));
      }

      if (accounts != null) {
         List statementsWithAccounts = this.statements;
         if (statementsWithAccounts != null) {
            statementsWithAccounts.addAll(1, (Collection)accounts);
         }
      }

      RecyclerView recyclerView = this.landingRecyclerView;
      if (recyclerView != null) {
         // Skipped when addAccountsDocumentsView has not yet set the recycler, in which case no
         // adapter is built here.
         recyclerView.setAdapter((RecyclerView.Adapter)this.createStatementsAdapter());
      }

   }

   @Override
   public void renderDocuments(@Nullable List<? extends Object> documents) {
      this.documents = documents;
      List items = new ArrayList();
      items.add(new StatementsLandingHeader(this.getLocalizedStrings().localize("lang.statements.landing.title.documents", "Documents")));
      if (documents != null) {
         // Index 1 places the documents right after the header; for this fresh one-item list it
         // equals a plain append.
         items.addAll(1, (Collection)documents);
      }

      StatementsAdapter adapter = this.statementsAdapter;
      if (adapter != null) {
         StatementsAdapter existingAdapter = this.statementsAdapter;
         if (existingAdapter != null) {
            existingAdapter.addDocuments(items);
         }
      } else {
         List currentStatements = this.statements;
         // Creates the list when renderAccounts has not run, so documents can be shown on their
         // own.
         if (currentStatements == null) {
            this.statements = new ArrayList();
         }

         currentStatements = this.statements;
         if (currentStatements != null) {
            currentStatements.addAll((Collection)items);
         }

         RecyclerView recyclerView = this.landingRecyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter)this.createStatementsAdapter());
         }
      }

   }

   @Override
   public void emptyLandingAccountsAndDocuments() {
      this.getLoggingService().logStatementsLoadedEvent((Context)this.getActivity());
      LayoutInflater layoutInflater = LayoutInflater.from((Context)this.getActivity());
      int layoutId = R.layout.no_accounts_documents;
      ViewGroup root = (ViewGroup)null;
      View view = layoutInflater.inflate(layoutId, root, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(acti…nts_documents,null,false)");
      TextView description = (TextView)view.findViewById(R.id.textViewDescription);
      Intrinsics.checkExpressionValueIsNotNull(description, "textViewDescription");
      description.setText((CharSequence)this.getLocalizedStrings().localize("lang.statements.landing.message.noAccountsAndDocumentsFound", "You do not have any eligible userAccounts for Statement and Document online mobile viewing"));
      FrameLayout container = (FrameLayout)this._$_findCachedViewById(R.id.statements_container);
      container.addView(view);
   }

   /**
    * Returns the current adapter unchanged if one is set. Otherwise it builds one from statements,
    * accounts and documents, or returns null when statements is null. Callers needing a new
    * adapter must reset statementsAdapter to null first.
    */
   private final StatementsAdapter createStatementsAdapter() {
      if (this.statementsAdapter == null) {
         List<Object> items = this.statements;
         if (items != null) {
            this.statementsAdapter = new StatementsAdapter(items, this.accounts, this.documents);
         }
      }

      return this.statementsAdapter;
   }

   @Override
   public boolean isContainerEmpty() {
      FrameLayout container = (FrameLayout)this._$_findCachedViewById(R.id.statements_container);
      return container != null && container.getChildCount() == 0;
   }

   @Override
   public void showStatementsError(@Nullable Exception exception) {
      StatementsActivityLoggingService loggingService = this.getLoggingService();
      Context context = (Context)this.statementsLandingActivity;
      loggingService.logError(context, 1000, "The statements feature could not load", "STATEMENTS_LOADED");
      ErrorHandler errorHandler = this.getErrorHandler();
      if (errorHandler != null) {
         errorHandler.handleError(exception, this.statementsLandingActivity, new Runnable() {
            @Override
            public final void run() {
               StatementsLandingFragment.this.retry();
            }
         });
      }

   }

   @Override
   public void showAccountsError(@Nullable Exception exception) {
      StatementsLandingHeader header = new StatementsLandingHeader(this.getLocalizedStrings().localize("lang.statements.landing.title.accounts", "Account Statements"));
      ErrorLabel errorLabel = new ErrorLabel(this.getLocalizedStrings().localize("lang.error.1010", "The service is momentarily unavailable. Try again or come back later."));
      Collection items = new ArrayList();
      items.add(header);
      items.add(errorLabel);
      List currentStatements = this.statements;
      if (currentStatements == null) {
         this.statements = new ArrayList();
      }

      currentStatements = this.statements;
      if (currentStatements != null) {
         currentStatements.addAll(items);
      }

      RecyclerView recyclerView = this.landingRecyclerView;
      if (recyclerView != null) {
         recyclerView.setAdapter((RecyclerView.Adapter)this.createStatementsAdapter());
      }

   }

   @Override
   public void showDocumentsError(@Nullable String message) {
      StatementsLandingHeader header = new StatementsLandingHeader(this.getLocalizedStrings().localize("lang.statements.landing.title.documents", "Documents"));
      ErrorLabel label;
      if (message == null) {
         label = new ErrorLabel(this.getLocalizedStrings().localize("lang.error.1010", "The service is momentarily unavailable. Try again or come back later."));
      } else {
         label = new ErrorLabel(message);
      }

      ErrorLabel errorLabel = label;
      List items = new ArrayList();
      items.add(header);
      items.add(errorLabel);
      List currentStatements;
      StatementsAdapter adapter = this.statementsAdapter;
      if (adapter != null) {
         adapter = this.statementsAdapter;
         if (adapter != null) {
            adapter.addDocuments(items);
         }
      } else {
         currentStatements = this.statements;
         if (currentStatements == null) {
            this.statements = new ArrayList();
         }

         currentStatements = this.statements;
         if (currentStatements != null) {
            currentStatements.addAll(items);
         }

         RecyclerView recyclerView = this.landingRecyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter)this.createStatementsAdapter());
         }
      }

   }

   /**
    * Removes whatever list or empty-state view was added to the container, so the next addView
    * starts from an empty container.
    */
   @Override
   public void clearContent() {
      ((FrameLayout)this._$_findCachedViewById(R.id.statements_container)).removeAllViews();
   }

   /**
    * Acts only on a DocumentDownloadRequest. It shows the loading indicator and records the
    * document before either path; in this class the indicator is hidden by hideLoading,
    * onCompleteAction or showDocumentLoadError.
    */
   public final void goToDocumentsView(Object object) {
      if (object instanceof DocumentDownloadRequest) {
         this.getMBankNavViewModel().showLoading();
         StatementsActivityLoggingService loggingService = this.getLoggingService();
         Context context = (Context)this.statementsLandingActivity;
         loggingService.writeToDatabase(context, ((DocumentDownloadRequest)object).getDocumentRecord());
         // Documents that cannot be viewed directly are fetched through the presenter first.
         if (!((DocumentDownloadRequest)object).isViewable()) {
            StatementsLandingContract.Presenter presenter = this.statementsLandingPresenter;
            if (presenter != null) {
               presenter.downloadDocument((DocumentDownloadRequest)object, this.documentViewerManager);
            }
         } else {
            StatementsDocumentViewing viewer = this.documentViewerManager;
            if (viewer != null) {
               viewer.viewDocument((DocumentDownloadRequest)object);
            }
         }
      }

   }

   @Override
   public void onDocumentError() {
      this.showDocumentLoadError();
   }

   @Override
   public void onDownloadAction(@NotNull final String fileURL) {
      Intrinsics.checkParameterIsNotNull(fileURL, "fileURL");
      String title = this.getLocalizedStrings().localize("lang.statements.documents.dialog.title", "Save Document?");
      String message = this.getLocalizedStrings().localize("lang.statements.documents.dialog.message", "No PDF viewing application detected.  Do you want to save the file to your Downloads folder?");
      // Button labels come from Lang.L, while the title and message come from the fragment's
      // localized strings.
      String okLabel = Lang.L("lang.common.action.ok", "OK");
      Intrinsics.checkExpressionValueIsNotNull(okLabel, "Lang.L(\"lang.common.action.ok\",\"OK\")");
      Function0 onConfirm = new Function0() {
         @Override
         public Object invoke() {
            this.download();
            return Unit.INSTANCE;
         }

         public final void download() {
            StatementsDocumentViewing viewer = StatementsLandingFragment.this.getDocumentViewerManager();
            if (viewer != null) {
               viewer.saveDocument(fileURL);
            }

         }
      };
      String cancelLabel = Lang.L("lang.common.action.cancel", "Cancel");
      Intrinsics.checkExpressionValueIsNotNull(cancelLabel, "Lang.L(\"lang.common.action.cancel\",\"Cancel\")");
      Function0 onCancel = new Function0() {
         @Override
         public Object invoke() {
            return Unit.INSTANCE;
         }
      };
      this.showConfirmationDialog(title, message, okLabel, onConfirm, cancelLabel, onCancel);
   }

   @Override
   public void onCompleteAction() {
      this.getMBankNavViewModel().hideLoading();
   }

   @Override
   public void showDocumentLoadError() {
      this.getMBankNavViewModel().hideLoading();
      StatementsDocumentException e = new StatementsDocumentException();
      ErrorHandler errorHandler = this.getErrorHandler();
      if (errorHandler != null) {
         errorHandler.handleError((Exception)e, this.statementsLandingActivity);
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View lookup = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View view = lookup;
      if (lookup == null) {
         lookup = this.getView();
         if (lookup == null) {
            return null;
         }

         view = lookup.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
