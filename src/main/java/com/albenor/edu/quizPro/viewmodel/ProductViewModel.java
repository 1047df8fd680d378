/*
 * Holds the observable product and its comment list for one product id, and hands them to the UI.
 * Both are obtained once from DataRepository in the constructor and returned unchanged by the
 * getters. The nested Factory gives each instance its id: it takes the repository from the
 * application, which must be a BasicApp, and passes the application, repository and id into the
 * constructor.
 */
package com.albenor.edu.quizPro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.DataRepository;
import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.db.entity.ProductEntity;

import java.util.List;

public class ProductViewModel extends AndroidViewModel {

    private final LiveData<ProductEntity> mObservableProduct;
    private final LiveData<List<CommentEntity>> mObservableComments;

    private final int mProductId;

    public ProductViewModel(@NonNull Application application,
            DataRepository repository, final int productId) {
        super(application);

        mProductId = productId;

        // Both queries are started once per ViewModel, so every later call to the getters returns
        // these same LiveData objects rather than starting new queries.
        mObservableComments = repository.loadComments(mProductId);
        mObservableProduct = repository.loadProduct(mProductId);
    }

    /**
     * Expose the LiveData Comments query so the UI can observe it.
     */
    public LiveData<List<CommentEntity>> getComments() {
        return mObservableComments;
    }

    public LiveData<ProductEntity> getProduct() {
        return mObservableProduct;
    }
  

    /**
     * A creator is used to inject the product ID into the ViewModel
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;

        private final int mProductId;

        private final DataRepository mRepository;


        public Factory(@NonNull Application application, int productId) {
            mApplication = application;
            mProductId = productId;
            // The cast throws ClassCastException if the application is not a BasicApp, so the
            // Factory cannot be built from any other Application.
            mRepository = ((BasicApp) application).getRepository();
        }

        /**
         * modelClass is not checked: any requested class gets a ProductViewModel, so the unchecked
         * cast only holds when ProductViewModel itself was requested.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new ProductViewModel(mApplication,  mRepository, mProductId);
        }
    }
}
